/*
 * Looks up the asset schema chosen for creation. It fetches the workspace's schema objects, finds
 * the one whose id matches the navigation data ignoring case, and publishes it, or null, to
 * _assetSchema. Because the function collects the flow, it returns only after the repository flow
 * completes.
 */
package com.fenbenia.assets.ui.screens.create

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import retrofit2.HttpException

suspend fun CreateAssetViewModel.startCreationSteps(
    createNavigationData: CreateAssetViewModel.CreateNavigationData
) {
    // Without a schema id nothing is fetched, and _assetSchema keeps its previous value.
    if (createNavigationData.assetSchemaId == null) return
    this.assetsRepository.getSchemaObjects(createNavigationData.workspaceId).collect(object : FlowCollector<Result<List<AssetSchema>>> {
        override suspend fun emit(value: Result<List<AssetSchema>>) {
            // A 2xx error is treated as success only when the payload type is Unit
            (value as? Result.Error)?.let { error ->
                val statusCode = (error.error as? HttpException)?.code()

                if (statusCode in 200..299 && List::class.java == Unit::class.java) {
                    val assetSchema: AssetSchema? = Result.success(Unit as List<AssetSchema>).data.firstOrNull{ it.id.equals(createNavigationData.assetSchemaId, ignoreCase = true) }
                    this@startCreationSteps._assetSchema.value = assetSchema
                }
            }

            // Handle Result API success state
            (value as? Result.Success)?.let<Result.Success<List<AssetSchema>>, Unit> {
                // For a wanted id "abc", a schema with id "ABC" matches; no match yields null,
                // which clears any earlier schema.
                val assetSchema: AssetSchema? = it.data.firstOrNull { it.id.equals(createNavigationData.assetSchemaId, ignoreCase = true) }
                this@startCreationSteps._assetSchema.value = assetSchema
            }
        }
    })
}
