/*
 * A click handler that starts a scan on the state's scanner and passes a callback that forwards
 * results to the listener; with no scanner, it does nothing.
 */
package com.fenbenia.assets.ui.screens.children.types

internal class AssetTypesListStartBarcodeScan(
    private val state: AssetTypesListViewModel.State,
    private val actionListener: (AssetTypesListAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        state.scanner?.startScan(
            BarcodeScanCallback(
                actionListener = actionListener
            )
        )
    }
}
