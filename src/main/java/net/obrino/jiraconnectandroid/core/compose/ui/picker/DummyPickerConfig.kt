/*
 * Feeds an ItemsPickerConfig with fixed string data and shows each string as a DefaultPickerRow
 * label with no avatar.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DummyPickerConfig : ItemsPickerConfig<String>() {
    /**
     * The query is ignored, so every search, even an empty one, emits one list of the same four
     * items.
     */
    override suspend fun getValues(query: String): Flow<List<String>> {
        return flowOf(listOf("item1", "item2", "item3", "item4"))
    }

    @Composable
    override fun ValueRow(item: String, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        DefaultPickerRow(
            avatarUrl = null,
            label = item,
            selected = selected,
            onClickEnabled = onClickEnabled,
            selectable = selectable,
            onSelectionChanged = {}
        )
    }

    /**
     * Each item is its own value, so a string maps back to itself.
     */
    override fun valueOf(value: String): String {
        return value
    }
}
