/*
 * Maps an index to its item's key through the given key function.
 */
package com.fenbenia.assets.ui.screens.create

private class ItemKeyAt(
    private val key: Any?.() -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
