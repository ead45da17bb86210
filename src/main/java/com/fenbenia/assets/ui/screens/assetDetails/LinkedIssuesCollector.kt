/*
 * Receives linked-issue results and pushes successful payloads into the view model's _linkedIssues
 * flow. It keeps no state of its own, and every result, success or error, is then passed to the
 * model's handleError with an empty callback.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.LinkedIssuesData
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import retrofit2.HttpException

internal class LinkedIssuesCollector(
    private val model: AssetDetailsViewModel,
) : FlowCollector<Result<LinkedIssuesData>> {
    override suspend fun emit(value: Result<LinkedIssuesData>) {
        // A 2xx answer that failed only on an empty body counts as success when no payload is expected
        if (value is Result.Error) {
            val code = (value.error as? HttpException)?.code()
            if (code != null && code in 200..299 && LinkedIssuesData::class.java == Unit::class.java) {
                @Suppress("CAST_NEVER_SUCCEEDS")
                model._linkedIssues.emit(Result.success(Unit as LinkedIssuesData).data)
            }
        }
        // Only the payload is forwarded, not the Result wrapper.
        if (value is Result.Success) {
            model._linkedIssues.emit(value.data)
        }
        // handleError needs the view model as its receiver, hence the with block.
        with(model) {
            value.handleError { }
        }
    }
}
