/*
 * Takes each successful asset type list result, picks the type whose id matches the assetTypeId
 * navigation argument (ignoring case), and publishes it to the view model's asset type state.
 */
package com.fenbenia.assets.ui.screens.create

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import retrofit2.HttpException

internal class AssetTypeResultCollector(val model: CreateAssetViewModel) : FlowCollector<Result<List<AssetType>?>> {
    override suspend fun emit(value: Result<List<AssetType>?>) {
        // an error carrying a 2xx status is treated as success only when the expected type is Unit
        if (value is Result.Error &&
            (value.error as? HttpException)?.code() in (200..299) &&
            List::class == Unit::class) {
            model._assetType.value = (Result.success(Unit as List<AssetType>)).data?.find { item -> item.id.equals(model._args.value?.assetTypeId, ignoreCase = true) }
        }
        // A null list, no matching id, or a missing assetTypeId argument publishes null; ids "ABC"
        // and "abc" count as equal.
        if (value is Result.Success)
            model._assetType.value = value.data?.find { item -> item.id.equals(model._args.value?.assetTypeId, ignoreCase = true) }
    }
}
