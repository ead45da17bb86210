/*
 * Takes a loaded filter and prepares the renderer's state for it, then asks the renderer to fetch
 * the filter's issues. It first fills the state with column keys from the gadget's "columnNames"
 * preference and with the filter's JQL. It then collects the repository's field info and turns
 * each key into a column id and a label. A null filter calls onError and stops. Every distinct
 * field-info result, success or error, then calls getIssues with the same callbacks.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldInfo
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

// An error that carries a 2xx HTTP status is not reported as a failure.
private fun Throwable?.isSuccessfulHttpCode(): Boolean =
    (this as? HttpException)?.code() in 200..299

internal class FilterCollector(
    private val renderer: BaseFilterRenderer,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
    private val onFinish: () -> Unit,
) : FlowCollector<Filter?> {
    override suspend fun emit(filter: Filter?) {
        if (filter == null) {
            onError()
            return
        }
        // The preference holds keys separated by pipes, so "summary|status" becomes ["summary",
        // "status"].
        val oldColumnKeys = renderer.globalState.gadgetData.getUserPreferenceValue("columnNames")
            ?.split("|")
        renderer.state = renderer.state.copy(
            columnKeys = if (oldColumnKeys == null || (oldColumnKeys.size == 1 && oldColumnKeys[0].equals(
                    "--Default--",
                    true
                ))
            ) listOf(
                "issuetype",
                "issuekey",
                "summary",
                "priority"
            ) else oldColumnKeys,
            jql = filter.jql
        )
        renderer.issuesSearchRepository.getFieldsInfo()
            .distinctUntilChanged()
            .collect(object : FlowCollector<Result<List<FieldInfo>>> {
                override suspend fun emit(value: Result<List<FieldInfo>>) {
                    if (value is Result.Success) {
                        // Issue type and priority get the short labels "T" and "P". Any other key
                        // is matched against a field's key, its id (both ignoring case) or its
                        // clause names, and then takes that field's id and name. A key that
                        // matches no field keeps itself as the label.
                        val columns = renderer.state.columnKeys.map { key ->
                            when (key) {
                                "issuetype" -> key to "T"
                                "priority" -> key to "P"
                                else -> value.data.firstOrNull { info ->
                                    info.key.equals(key, true) ||
                                        info.id.equals(key, true) ||
                                        info.clauseNames.contains(key)
                                }?.let { it.id to it.name } ?: (key to key)
                            }
                        }
                        renderer.state = renderer.state.copy(
                            columnKeys = columns.map { it.first },
                            columnNames = columns.map { it.second }
                        )
                    }
                    // An error that carries a 2xx status is not logged.
                    if (value is Result.Error && !value.error.isSuccessfulHttpCode()) {
                        LogUtilities.logException(
                            "ERROR getting issue field names",
                            value.error
                        )
                    }
                    // This runs after every emission, even an error, so issues still load with the
                    // unresolved keys when the field lookup fails.
                    renderer.getIssues(filter, onSuccess, onError, onFinish)
                }
            })
    }
}
