package com.fenbenia.assets.ui.screens.create

// Content type for the item at the given index; may be null.
private class ItemContentTypeAt(
    private val contentType: Any?.() -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An out-of-range index throws, since the list is read directly.
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}
