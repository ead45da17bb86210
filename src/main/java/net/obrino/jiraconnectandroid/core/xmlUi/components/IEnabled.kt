/*
 * Suspending check that decides from a Bundle whether a component is enabled;
 * FragmentComponentProvider consults it first.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

import android.os.Bundle

interface IEnabled {
    suspend fun isEnabled(args: Bundle): Boolean
}
