/*
 * Contract for setting up a session from an account and clearing it again.
 */
package net.obrino.jiraconnectandroid.core.di

import net.obrino.jiraconnectandroid.core.entity.CoreAccount

interface SessionInjector {
    fun injectSession(coreAccount: CoreAccount)
    fun clearSession()
}
