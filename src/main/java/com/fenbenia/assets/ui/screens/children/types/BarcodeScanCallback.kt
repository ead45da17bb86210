/*
 * Takes a scan result and sends it as a barcode-scanned action; a null result sends nothing and
 * returns Unit.
 */
package com.fenbenia.assets.ui.screens.children.types

internal class BarcodeScanCallback(
    private val actionListener: (AssetTypesListAction) -> Unit
) : (String?) -> Unit {
    override fun invoke(barcode: String?) = barcode?.let {
        actionListener(AssetTypesListAction.OnBarcodeScanned(barcode))
    } ?: Unit
}
