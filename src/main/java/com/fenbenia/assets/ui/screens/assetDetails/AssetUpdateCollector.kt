package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset

import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.core.network.utils.Result

import retrofit2.HttpException

/**
 * Collects asset results from a flow and passes the asset data to the view model through
 * emitAsset.
 */
class AssetUpdateCollector(
  private val model: AssetDetailsViewModel
) : FlowCollector<Result<Asset>> {
  override suspend fun emit(value: Result<Asset>) {
    // An HTTP error with a 2xx code counts as success when the payload type is Unit
    if (value is Result.Error && (value.error as? HttpException)?.code() in 200..299 && Asset::class.java == Unit::class.java) {
      @Suppress("UNCHECKED_CAST")
      model.emitAsset(Result.success(Unit as Asset).data)
    }

    // Success data goes to the model as is.
    if (value is Result.Success<Asset>) {
      model.emitAsset(value.data)
    }
  }
}
