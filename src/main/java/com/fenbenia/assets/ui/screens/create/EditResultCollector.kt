/*
 * Mirrors each asset Result collected from a flow into CreateAssetViewModel: on success the asset
 * and its object type go to the model's holders, and the handleError callback copies error text
 * into state.errorMessage.
 */
package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.ui.entity.Asset
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.compose.handleError
import net.obrino.jiraconnectandroid.core.network.utils.Result
import retrofit2.HttpException

class EditResultCollector(private val model: CreateAssetViewModel) : FlowCollector<Result<Asset>> {
    /**
     * Safe casts pick the branch, so a Success value never enters the Error block and an Error
     * never enters the Success block.
     */
    override suspend fun emit(value: Result<Asset>) {

        // A 2xx error is treated as success only when the payload type is Unit
        (value as? Result.Error)?.let<Result.Error, Unit> { error ->
            val httpStatusCode = (error.error as? HttpException)?.code()

            if (httpStatusCode in 200..299 && Asset::class.java == Unit::class.java) {
                 val resultAsset = (Result.success(Unit as Asset)).data
                 model._asset.value = resultAsset
                 model._assetType.value = resultAsset.objectType
            }
        }

        // Handle Result API success state
        (value as? Result.Success)?.let<Result.Success<Asset>, Unit> { success ->
            model._asset.value = success.data
            // The type comes from the same payload as the asset, so both holders describe one
            // object.
            model._assetType.value = success.data.objectType
        }

        // copy keeps every other state field unchanged.
        value.handleError { error, errorString ->
            model.state = model.state.copy(errorMessage = errorString)
        }
    }
}
