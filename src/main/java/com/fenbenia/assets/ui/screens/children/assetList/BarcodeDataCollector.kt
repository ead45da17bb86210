/*
 * Handles the asset type attributes fetched for scanned barcode data before the asset list is
 * loaded. A success stores a copy of the barcode data carrying those attributes in _barcodeData
 * and then calls getAssets(). If the barcode data is null, null is stored instead. Every result
 * also goes through the view model's handleError.
 */
package com.fenbenia.assets.ui.screens.children.assetList

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

//collector for asset type attributes fetched for scanned barcode data
internal class BarcodeDataCollector(
    private val viewModel: AssetsListViewModel,
    private val barcodeData: AssetsListViewModel.BarcodeData?
) : FlowCollector<Result<List<AssetTypeAttribute>>> {
    override suspend fun emit(value: Result<List<AssetTypeAttribute>>) {
        //a 2xx error counts as success only when the expected type is Unit
        if(value is Result.Error && (value.error as? HttpException)?.code() in 200..299
            && List::class == Unit::class){
            val success = Result.success(Unit as List<AssetTypeAttribute>)
            viewModel._barcodeData.emit(barcodeData?.copy(
                assetTypeAttributes = success.data))
            viewModel.getAssets()
        }
        if(value is Result.Success) {
            // This is published before getAssets() is called, so the attributes are already in
            // _barcodeData when the asset fetch starts.
            viewModel._barcodeData.emit(barcodeData?.copy(
                assetTypeAttributes = value.data))
            viewModel.getAssets()
        }

        with(viewModel) {
            value.handleError(
                additionalHandler = {
                    viewModel._isLoading.value = false

                    LogUtilities.logException("Error fetching asset type attributes $barcodeData", it)
                })
        }
    }
}
