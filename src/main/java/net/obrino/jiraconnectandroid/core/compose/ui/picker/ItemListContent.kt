/*
 * Builds a lazy list of ValueRow entries, one per item, marking the ones that are in the shared
 * selection.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ItemListContent<T>(
    private val items : List<T>,
    private val config: ItemsPickerConfig<T>,
    private val selectedItemsDelegate: State<List<T>>,
    private val expandedDelegate: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * The third ValueRow argument is false only when the picker is expanded and the selection is
     * not empty, for example expanded with two items selected.
     */
    override fun invoke(lc: LazyListScope) {
        // With a null key each row is keyed by its position, and every row shares one content
        // type.
        lc.items(
            items.size,
            contentType = { null },
            key = null,
            itemContent = {
                val item = items[it]
                config.ValueRow(
                    item,
                    ItemsPickerConfig.selectedItems(selectedItemsDelegate).contains(item),
                    !ItemsPickerConfig.isExpanded(expandedDelegate) ||
                        ItemsPickerConfig.selectedItems(selectedItemsDelegate).isEmpty(),
                    true
                )
            }
        )
    }
}
