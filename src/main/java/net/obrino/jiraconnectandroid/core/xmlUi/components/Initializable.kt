/*
 * Contract for objects that are set up synchronously from an Android Bundle.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

import android.os.Bundle

interface Initializable {
    fun init(bundle: Bundle)
}
