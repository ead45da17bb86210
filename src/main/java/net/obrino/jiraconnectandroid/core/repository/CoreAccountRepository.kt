/*
 * Suspending lookup of the last core account, whose result may be null.
 */
package net.obrino.jiraconnectandroid.core.repository

import net.obrino.jiraconnectandroid.core.entity.CoreAccount

interface CoreAccountRepository {
    suspend fun getCoreLastAccount(): CoreAccount?
}
