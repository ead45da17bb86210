/*
 * Turns an issue search result into table rows and a footer in the renderer's state. Each issue's
 * cells come from the field renderers for the state's column keys, and the footer holds maxResults
 * and total. onFinish runs after every result.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueListData
import retrofit2.HttpException

// An error that carries a 2xx HTTP status is not reported as a failure.
private fun Throwable?.isSuccessfulHttpCode(): Boolean =
    (this as? HttpException)?.code() in 200..299

internal class IssuesCollector(
    private val renderer: BaseFilterRenderer,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
    private val onFinish: () -> Unit,
) : FlowCollector<Result<IssueListData>> {
    override suspend fun emit(value: Result<IssueListData>) {
        if (value is Result.Success) {
            renderer.state = renderer.state.copy(
                rows = value.data.issues.map { issue ->
                    BaseFilterRenderer.Row(
                        issue,
                        renderer.state.columnKeys
                            .mapNotNull { key -> renderer.issueFieldRenderer.getFieldRenderer(key, issue) }
                            .flatten()
                            .toImmutableList()
                    )
                }.toImmutableList(),
                footerInfo = BaseFilterRenderer.FooterInfo(value.data.maxResults, value.data.total)
            )
            onSuccess()
        }
        // An error that carries a 2xx status calls neither onSuccess nor onError, only onFinish.
        if (value is Result.Error && !value.error.isSuccessfulHttpCode()) {
            onError()
        }
        onFinish()
    }
}
