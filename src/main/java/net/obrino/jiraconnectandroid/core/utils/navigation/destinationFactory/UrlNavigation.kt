/*
 * Resolves a url string to a destination; the contract allows null.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory

interface UrlNavigation {
    suspend fun getDestination(url: String): UrlDestination?
}
