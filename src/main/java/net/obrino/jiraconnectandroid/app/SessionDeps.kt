/*
 * Exposes the Context that session-level code needs from the app graph.
 */
package net.obrino.jiraconnectandroid.app

import android.content.Context

interface SessionDeps {
    fun context(): Context
}
