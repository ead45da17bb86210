package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

internal class HighlightCacheDrawer<T>(
    private val color: Color,
    private val expandedDelegate: MutableState<Boolean>,
    private val selectedItemsDelegate: State<List<T>>
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(it: CacheDrawScope) = with(it) {
        val size = size
        // Content is drawn first, so the rectangle covers it. The rectangle appears only when
        // isExpanded holds for the delegate and at least one item is selected.
        onDrawWithContent {
            drawContent()
            if (ItemsPickerConfig.isExpanded(expandedDelegate) &&
                ItemsPickerConfig.selectedItems(selectedItemsDelegate).isNotEmpty()
            ) {
                drawRect(color, size = size)
            }
        }
    }
}
