/*
 * Searches users that can be picked for an attribute. Cloud instances get a body holding the query
 * and the groups, while server instances get the query only.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.api.attributes.PickableUsersRequestBody
import com.fenbenia.assets.repository.assets.remote.api.attributes.PickableUsersResponse
import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.network.NetworkResponse

suspend fun getPickableUsersRequest(
    query: String,
    groups: List<String>,
    source: AssetsRemoteSource,
    workspaceId: String,
    url: String
): NetworkResponse<PickableUsersResponse> {
    // Groups are joined with commas, so ["a", "b"] becomes "a,b". The body is built on both
    // branches but sent only on cloud.
    val body = PickableUsersRequestBody(query, groups.joinToString(","))
    return if (url.isCloudUrl()) {
        source.api.getPickableUsers(workspaceId, body)
    } else {
        source.api.getServerPickableUsers(query)
    }
}
