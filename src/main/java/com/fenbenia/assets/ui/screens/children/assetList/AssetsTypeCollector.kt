/*
 * Turns each fetched result for assets of one type into view model state. A success publishes its
 * list to the view model's _assets flow. Every result then goes through the view model's
 * handleError, whose extra handler logs the exception along with the asset type.
 */
package com.fenbenia.assets.ui.screens.children.assetList

import com.fenbenia.assets.ui.entity.Asset
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

//collector for fetching assets of a type
internal class AssetsTypeCollector(
    private val viewModel: AssetsListViewModel,
    private val assetType: AssetType
) : FlowCollector<Result<List<Asset>>> {
    override suspend fun emit(value: Result<List<Asset>>) {
        if(value is Result.Error && (value.error as? HttpException)?.code() in 200..299
            && List::class == Unit::class){
            val success = Result.success(Unit as List<Asset>)
            viewModel._assets.emit(success.data)
        }
        if(value is Result.Success)
            viewModel._assets.emit(value.data)

        // handleError is reached through with(viewModel) and is called for every result, successes
        // included.
        with(viewModel) {
            value.handleError(
                additionalHandler = {
                    LogUtilities.logException("Error fetching assets of type $assetType", it)
                })
        }

        // Runs last, so loading ends only after the list or the error has been handled.
        viewModel._isLoading.emit(false)
    }
}
