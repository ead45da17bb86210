/*
 * Stores each reported table height in the wrapped MutableState, so anything reading that state
 * sees the new value.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.runtime.MutableState

/**
 * Lambda Expression
 * from:
 *               { height ->
 *                     totalHeight = height
 *                 }
 */
private class TableHeightSetter(
    private val totalHeightDelegate: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(height: Int) {
        totalHeightDelegate.value = height
    }
}
