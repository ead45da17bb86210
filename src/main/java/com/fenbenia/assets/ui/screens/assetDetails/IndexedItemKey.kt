/*
 * Does the same for keys: it looks up items[index] and passes that item to key.
 */
package com.fenbenia.assets.ui.screens.assetDetails

class IndexedItemKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
