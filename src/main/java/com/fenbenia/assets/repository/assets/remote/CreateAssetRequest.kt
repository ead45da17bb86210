/*
 * Builds a create-asset request and sends it. The URL decides whether the cloud body and endpoint
 * or the server body and endpoint are used. Both branches build the body from the same type id and
 * attribute values.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.api.CreateAssetCloudBody
import com.fenbenia.assets.repository.assets.remote.api.CreateAssetServerBody
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.network.NetworkResponse

suspend fun createAssetRequest(
    assetTypeId: String,
    attributesValues: Map<String, List<String>>,
    source: AssetsRemoteSource,
    workspaceId: String?,
    url: String
): NetworkResponse<Unit> {
    return if (url.isCloudUrl()) {
        val body = CreateAssetCloudBody.build(Identifier(assetTypeId), attributesValues)
        // A null workspaceId is passed on through orEmpty, so the cloud call itself always gets a
        // non-null id.
        source.api.createAsset(workspaceId.orEmpty(), body)
    } else {
        val body = CreateAssetServerBody.build(Identifier(assetTypeId), attributesValues)
        // Server instances take no workspace id, so workspaceId is ignored on this branch.
        source.api.createServerAsset(body)
    }
}
