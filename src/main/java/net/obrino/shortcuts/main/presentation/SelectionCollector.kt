package net.obrino.shortcuts.main.presentation

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the number of selected shortcuts in the selection toolbar; rename is offered for exactly
 * one, delete for any.
 */
internal class SelectionCollector(
    private val fragment: ShortcutsFragment,
) : FlowCollector<ShortcutsViewModel.SelectionData> {
    override suspend fun emit(value: ShortcutsViewModel.SelectionData) {
        fragment.binding?.toolbarBinding?.let { toolbar ->
            toolbar.status.text = value.count.toString()
            toolbar.actionRename.isVisible = value.isRenameAvailable
            toolbar.actionDelete.isEnabled = value.count > 0
        }
    }
}
