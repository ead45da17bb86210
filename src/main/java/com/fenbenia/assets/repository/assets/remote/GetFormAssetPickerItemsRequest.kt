/*
 * Fetches the asset options a form field offers for a search query. The endpoint is chosen by
 * authentication mode. The network response is then mapped to a Result, and only the results list
 * is kept.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.api.AssetPickerItemDto
import com.fenbenia.assets.repository.assets.remote.api.AssetPickerItemsBody
import com.fenbenia.assets.repository.assets.remote.api.AssetPickerItemsResponse
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.utils.Result

suspend fun getFormAssetPickerItemsRequest(
    query: String,
    issueId: Int,
    issueFormId: String,
    source: AssetsRemoteSource,
    jiraField: String,
    jiraFieldConfigId: String
): Result<List<AssetPickerItemDto>> {

    val body = AssetPickerItemsBody(query, issueId, issueFormId)
    // When CoreApp.isApiToken is true, the ApiToken variant of the endpoint is called; otherwise
    // the plain endpoint is used. Both take the same body and field parameters.
    val request = when (CoreApp.isApiToken) {
        false -> source.api.getAssetsPickerItems(body, jiraField, jiraFieldConfigId)
        else -> source.api.getAssetsPickerItemsApiToken(body, jiraField, jiraFieldConfigId)
    }.mapToResult()

    // On success, the data is cast to AssetPickerItemsResponse and only its results list is
    // returned. An error Result is returned unchanged.
    return when (request) {
        is Result.Success -> Result.Success((request.data as AssetPickerItemsResponse).results)
        is Result.Error -> request
    }
}
