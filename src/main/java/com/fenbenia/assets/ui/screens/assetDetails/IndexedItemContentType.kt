/*
 * Turns an item-based content type function into one that takes a list index; the index must lie
 * within items.
 */
package com.fenbenia.assets.ui.screens.assetDetails

class IndexedItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
