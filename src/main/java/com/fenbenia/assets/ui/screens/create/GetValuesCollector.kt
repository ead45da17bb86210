package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import retrofit2.HttpException

/**
 * Publishes only the attributes the create form can fill in, sorted with
 * PositionComparator.
 */
class GetValuesCollector(private val model: CreateAssetViewModel) : FlowCollector<Result<List<AssetTypeAttribute>>> {
    override suspend fun emit(value: Result<List<AssetTypeAttribute>>) {

        // A 2xx error is treated as success only when the payload type is Unit
        (value as? Result.Error)?.let<Result.Error, Unit> { error ->
            val httpStatusCode = (error.error as? HttpException)?.code()

            if (httpStatusCode in 200..299 && List::class.java == Unit::class.java) {
                val data =  (Result.success(Unit as List<AssetTypeAttribute>)).data
                val list = data.filter { it.hidden != true && it.editable == true }.sortedWith(PositionComparator())
                model._assetTypeAttributes.emit(list)
            }
        }

        // Handle Result API success state
        (value as? Result.Success)?.let<Result.Success<List<AssetTypeAttribute>>, Unit> { success ->
            val sorted = success.data.filter { it.hidden != true && it.editable == true }.sortedWith(
                PositionComparator()
            )
            // A null hidden counts as shown and a null editable as read-only, so only attributes
            // with editable exactly true and hidden not true are kept.
            model._assetTypeAttributes.emit(sorted)
        }
    }
}
