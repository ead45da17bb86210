/*
 * Collector for requested item lists that may reset the config's selection, then always re-emits
 * each list on the config's flow.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a pending initial selection to the received items and forwards them.
 */
internal class RequestItemsCollector<T>(
    private val config: ItemsPickerConfig<T>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        if (config.initialSelectionAction != null) {
            config._selectedItems.value = value.filter {
                config.initialSelectionAction?.invoke(it) == true
            }
            // An empty list leaves the action pending for the next non-empty list.
            if (value.isNotEmpty()) {
                config.initialSelectionAction = null
            }
        }
        config._flow.emit(value)
    }
}
