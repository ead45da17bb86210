package com.fenbenia.dashboards.details.gadget.stat

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.R
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.stat.repository.StatsRepository
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsRequestData
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import retrofit2.HttpException

/**
 * Renders a stats gadget from the gadget's user preferences and opens a filter for the JQL taken
 * from a tapped row's URL.
 */
class StatsGadgetRenderer(
    data: GadgetData,
    private val repository: StatsRepository,
    private val navigationHelper: NavigationHelper,
    private val urlPathDecoder: UrlPathDecoder
    ) : GadgetRenderer(data) {

    /**
     * Held in Compose state so content and footer recompose when the request data or rows change.
     */
    private var state by mutableStateOf(State())

    override suspend fun updateDataInternal(onStart: () -> Unit, onSuccess: () -> Unit, onError: () -> Unit, onFinish: () -> Unit) {
        onStart.invoke()

        // A missing preference is sent as an empty string, not omitted.
        val includeResolvedIssues = globalState.gadgetData.getUserPreferenceValue("includeResolvedIssues") ?: ""
        val filterOrProjId = globalState.gadgetData.getUserPreferenceValue("projectOrFilterId") ?: ""
        val sortBy = globalState.gadgetData.getUserPreferenceValue("sortBy") ?: ""
        val sortDirection = globalState.gadgetData.getUserPreferenceValue("sortDirection") ?: ""
        val statType = globalState.gadgetData.getUserPreferenceValue("statType") ?: ""
        // An absent preference gives 10 rows; a present but non-numeric one such as "all" gives 5.
        val maxToShow = globalState.gadgetData.getUserPreferenceValue("maxResults") ?: "10"

        state = state.copy(requestData = StatsRequestData(
            includeResolvedIssues = includeResolvedIssues,
            projectOrFilterId = filterOrProjId,
            sortBy = sortBy,
            sortDirection = sortDirection,
            statType = statType
        ), maxResults = maxToShow.toIntOrNull() ?: 5)

        repository
            .getStatsData(state.requestData)
            .collect { result ->
                if (result is Result.Error) {
                    val serverCode = (result.error as? HttpException)?.code()
                    if (serverCode in 200..299 && StatsData::class.java == Unit::class.java) {
                        // we got a success response, but no valid content,
                        // we just pretend all is fine
                        val data: StatsData = Result.success(Unit as StatsData).data
                        globalState = globalState.copy(title = globalState.gadgetData.title + ": " + data.filterOrProjectName)
                        state = state.copy(data = data)
                        onSuccess.invoke()
                    }
                }

                if (result is Result.Success) {
                    val data: StatsData = result.data
                    // Built from the base gadget title each time, so repeated emissions replace
                    // the suffix instead of stacking it.
                    globalState = globalState.copy(title = globalState.gadgetData.title + ": " + data.filterOrProjectName)
                    state = state.copy(data = data)
                    onSuccess.invoke()
                }

                // An error with no HTTP status, such as a network failure, has a null code and is
                // always reported.
                if (result is Result.Error) {
                    val serverCode = (result.error as? HttpException)?.code()
                    val is200range = serverCode in 200..299

                    // An HTTP error carrying a 2xx code is neither logged nor passed to onError.
                    if (!is200range) {
                        LogUtilities.logException("ERROR getting Stats", result.error)
                        onError.invoke()
                    }
                }

                // Runs after every emitted result, whether success or error.
                onFinish.invoke()

            }
    }

    @Composable
    override fun GadgetContent(weight: Float) {
        val context = LocalContext.current
        StatsContent(
            loading = globalState.loading,
            rows = state.data?.rows?.take(state.maxResults) ?: emptyList(),
            onItemClick = { row -> onClick.invoke(row, context) }
        )
    }

    @Composable
    override fun FooterContent() {
        val maxResults = state.maxResults
        val moreItems = state.data?.rows?.size ?: 0
        val context = LocalContext.current
        val rows = state.data?.rows
        // The link appears only when rows exceed the limit, for example 12 rows with maxResults
        // 10.
        if (!rows.isNullOrEmpty() && moreItems > maxResults) {
            val text = stringResource(R.string.gadget_twodimensionalfilterstats_more)
            val textStyle = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.primary
            )

            Text(
                text = text,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .clickable {
                        // If no bottom sheet controller is set, the click does nothing.
                        bottomSheetController?.invoke(
                            DialogData(
                                content = {
                                    ExtendedStatsScreen(
                                        repository = repository,
                                        requestData = state.requestData,
                                        scope = viewModelScope,
                                        onItemClick = { row -> onClick.invoke(row, context) }
                                    )
                                },
                                title = globalState.gadgetData.title,
                                style = DialogData.Style.ACTIVITY_LIKE
                            )
                        )

                    },
                style = textStyle
            )
        }
    }

    /**
     * A row with no URL, or whose URL yields no JQL, does nothing on click.
     */
    val onClick: (row: Row, context: Context) -> Unit = { row, context ->
        val jql = row.url?.let { urlPathDecoder.getJqlFromUrl(it) }
        if (jql != null) {
            navigationHelper.startFilterActivity(context, jql, row.title, fromDashboard = true)
        }
    }

}
