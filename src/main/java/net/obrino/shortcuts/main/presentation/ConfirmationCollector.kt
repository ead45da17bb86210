package net.obrino.shortcuts.main.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the confirmation sheet for each rename or delete request.
 */
internal class ConfirmationCollector(
    private val fragment: ShortcutsFragment,
) : FlowCollector<ShortcutsViewModel.Confirmation> {
    override suspend fun emit(value: ShortcutsViewModel.Confirmation) {
        fragment.startConfirmationDialog(value)
    }
}
