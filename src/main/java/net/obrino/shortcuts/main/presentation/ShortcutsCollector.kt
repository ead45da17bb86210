/*
 * Turns each shortcut load result from a flow into view model state. A success clears the
 * first-loading flag, keeps a mutable copy of the list in draggedData and emits the list to
 * _shortcuts. An error is logged and clears the same flag.
 */
package net.obrino.shortcuts.main.presentation

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

internal class ShortcutsCollector(private val viewModel: ShortcutsViewModel) :
    FlowCollector<Result<List<Shortcut>>> {

    override suspend fun emit(value: Result<List<Shortcut>>) {
        // Handle the result (either success or error)
        when (value) {
            is Result.Success -> {
                viewModel.firstLoading.value = false
                LogUtilities.log("SHORTCUTS SUCCESS ${value.data}")
                viewModel.draggedData = value.data.toMutableList()
                viewModel._shortcuts.emit(value.data)
                // A cached success returns early and leaves _loading unchanged, so loading ends
                // only with a non-cached success or an error.
                if (value.fromCache) {
                    return
                }
                viewModel._loading.emit(false)
            }

            is Result.Error -> {
                LogUtilities.logException("error getting shortcuts", value.error)
                viewModel.firstLoading.value = false
                // An error emits an empty list only when nothing has been shown yet, so shortcuts
                // already on screen stay after a failed refresh.
                if (viewModel._shortcuts.value.isEmpty()) {
                    LogUtilities.log("getting shortcuts default list")
                    viewModel._shortcuts.emit(emptyList())
                }
                viewModel._loading.emit(false)
            }

            else -> Unit
        }
    }
}
