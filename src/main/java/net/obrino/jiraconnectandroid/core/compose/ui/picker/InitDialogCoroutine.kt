/*
 * Suspending block that prepares a picker config: it stores the starting selection, hands over the
 * constructor's scope, sheet state and open-dialog callback, applies any cardinality bounds, then
 * requests items last.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class InitDialogCoroutine<T>(
    private val config: ItemsPickerConfig<T>,
    private val selection: List<T>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onOpenDialog : (Boolean) -> Unit,
    private val minSelection: Int?,
    private val maxSelection: Int?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        config.setInitialSelection(selection)
        config.setData(this@InitDialogCoroutine.scope, sheetState, onOpenDialog)
        // A null bound is skipped, and min and max go through separate calls.
        minSelection?.let { config.setCardinality(min = it) }
        maxSelection?.let { config.setCardinality(max = it) }
        config.requestItems()
    }
}
