/*
 * Contract for loading successive pages and rewinding to the first.
 */
package net.obrino.jiraconnectandroid.core.utils.paging

interface Paginator<Key, Item> {
    suspend fun loadNextItems()
    fun reset()
}
