/*
 * Searches asset statuses in an object schema by ids and a text query. The URL decides whether the
 * cloud or the server endpoint is used.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetStatusSearchResponse
import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.network.NetworkResponse

suspend fun getStatusesRequest(
    ids: List<String>,
    source: AssetsRemoteSource,
    workspaceId: String,
    objectSchemaId: String,
    query: String,
    url: String
): NetworkResponse<AssetStatusSearchResponse> {
    // All ids go in one comma-separated value, so ["1", "2"] becomes "1,2".
    val idsValue = ids.joinToString(",")
    return if (url.isCloudUrl()) {
        source.api.searchStatuses(workspaceId, objectSchemaId, idsValue, query = query)
    } else {
        // The server call takes no workspace id, so workspaceId is used only on the cloud branch.
        source.api.searchServerStatuses(objectSchemaId, idsValue, query = query)
    }
}
