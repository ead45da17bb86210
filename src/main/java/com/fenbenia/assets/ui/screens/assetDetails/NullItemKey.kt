/*
 * A key function that returns null for every item.
 */
package com.fenbenia.assets.ui.screens.assetDetails

object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
