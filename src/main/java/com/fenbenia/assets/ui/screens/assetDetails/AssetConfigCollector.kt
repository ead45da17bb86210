/*
 * Turns the asset-config result stream into the view model's edit permission. A success writes its
 * canEdit flag into _canModifyAsset. An error leaves that flag as it was and only logs a message.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetConfig

import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

import retrofit2.HttpException

private class AssetConfigCollector(private val viewModel: AssetDetailsViewModel) :
    FlowCollector<Result<AssetConfig>> {

    override suspend fun emit(result: Result<AssetConfig>) {
        // A 2xx HTTP error only counts as success when no body is expected (Unit)
        if (result is Result.Error && (result.error as? HttpException)?.code() in 200..299 &&
            AssetConfig::class.java as Class<*> == Unit::class.java
        ) {
            viewModel._canModifyAsset.value = Result.success(Unit as AssetConfig).data.canEdit
        }
        if (result is Result.Success) {
            viewModel._canModifyAsset.value = result.data.canEdit
        }
        // An error that is not an HttpException has a null code, and the range check treats null
        // as outside 200..299, so it is logged. A 404 is logged the same way.
        if (result is Result.Error && (result.error as? HttpException)?.code() !in 200..299) {
            LogUtilities.log("error getting Asset config, Asset editing is disabled")
        }
    }

}
