/*
 * Key function for lazy lists that maps an index to the key of that item.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

class ItemKeyLookup<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
