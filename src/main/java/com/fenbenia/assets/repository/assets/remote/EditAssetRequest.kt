/*
 * Sends an edit of an existing asset, identified by assetId, to a server instance. The body uses
 * the same server format as asset creation.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.api.CreateAssetServerBody
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.network.NetworkResponse

suspend fun editAssetRequest(
    assetTypeId: String,
    attributesValues: Map<String, List<String>>,
    source: AssetsRemoteSource,
    assetId: String,
    url: String
): NetworkResponse<Unit> {
    return if (url.isCloudUrl()) {
        // Cloud URLs throw here instead of returning an error response. Callers must check the
        // instance type first or catch the exception.
        throw IllegalArgumentException("Edit asset request support Server instances only")
    } else {
        val body = CreateAssetServerBody.build(Identifier(assetTypeId), attributesValues)
        source.api.editServerAsset(assetId, body)
    }
}
