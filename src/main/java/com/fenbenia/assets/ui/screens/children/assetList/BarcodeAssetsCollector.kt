/*
 * Turns each fetched result for assets matching scanned barcode data into view model state. A
 * success publishes its list to _assets. Every result then goes through the view model's
 * handleError, whose extra handler logs the exception with the barcode data and whether CoreApp
 * reports a cloud setup.
 */
package com.fenbenia.assets.ui.screens.children.assetList

import com.fenbenia.assets.ui.entity.Asset
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

//collector for assets fetched after barcode scanning
internal class BarcodeAssetsCollector(
    private val viewModel: AssetsListViewModel,
    private val barcodeData: AssetsListViewModel.BarcodeData
) : FlowCollector<Result<List<Asset>>> {
    override suspend fun emit(value: Result<List<Asset>>) {
        if(value is Result.Error && (value.error as? HttpException)?.code() in 200..299
            && List::class == Unit::class){
            val success = Result.success(Unit as List<Asset>)
            viewModel._assets.emit(success.data)
        }
        if(value is Result.Success)
            viewModel._assets.emit(value.data)

        // Called for every result, not only errors, with the view model as receiver.
        with(viewModel) {
            value.handleError(
                additionalHandler = {
                    LogUtilities.logException("Error fetching assets after barcode scanning $barcodeData. isCloud=${CoreApp.isCloud()}", it)
                })
        }

        // Cleared on every outcome, after the data or error has been handled.
        viewModel._isLoading.emit(false)
    }
}
