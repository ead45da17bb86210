/*
 * Supplies the locally stored agile account through a suspend call; the result may be null.
 */
package net.obrino.jiraconnectandroid.agile

import net.obrino.jiraconnectandroid.agile.entity.AgileAccount

interface AgileAccountLocalSource {

    suspend fun getAgileAccount() : AgileAccount?

}
