/*
 * Loads a statistics breakdown for a dashboard gadget and draws it as rows of title, count,
 * percentage and progress bar. updateDataInternal reads the gadget's user preferences into a
 * request, collects the repository's result flow and stores both the request and the returned data
 * in Compose state. GadgetContent and FooterContent only read that state, so they show nothing
 * until a load has succeeded. Tapping a row turns its URL into a JQL query and opens the filter
 * screen. The footer can open a bottom sheet that reuses the stored request to show the full list.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.measureTextWidthDp
import okhttp3.internal.toImmutableList

class StatsGadgetRenderer(
    data: GadgetData,
    private val repository: StatsRepository,
    private val navigationHelper: NavigationHelper,
    private val urlPathDecoder: UrlPathDecoder
    ) : GadgetRenderer(data) {

    /**
     * Held as Compose state so that each copy assigned during a load recomposes GadgetContent and
     * FooterContent.
     */
    private var state by mutableStateOf(State())

    /**
     * Callbacks run in a fixed order: onStart once, then for each emitted result onSuccess or
     * onError at most once, and onFinish after every result.
     */
    override suspend fun updateDataInternal(onStart: () -> Unit, onSuccess: () -> Unit, onError: () -> Unit, onFinish: () -> Unit) {
        onStart.invoke()

        // Missing preferences become empty strings and are passed to the request as they are.
        val includeResolvedIssues = globalState.gadgetData.getUserPreferenceValue("includeResolvedIssues") ?: ""
        val filterOrProjId = globalState.gadgetData.getUserPreferenceValue("projectOrFilterId") ?: ""
        val sortBy = globalState.gadgetData.getUserPreferenceValue("sortBy") ?: ""
        val sortDirection = globalState.gadgetData.getUserPreferenceValue("sortDirection") ?: ""
        val statType = globalState.gadgetData.getUserPreferenceValue("statType") ?: ""
        // A missing maxResults falls back to "10", but text that fails to parse falls back to 5:
        // null gives 10, "abc" gives 5, "25" gives 25.
        val maxToShow = globalState.gadgetData.getUserPreferenceValue("maxResults") ?: "10"

        // The request is kept in state so the extended screen opened from the footer runs the same
        // query.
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
                    // The title is rebuilt from gadgetData.title each time rather than from the
                    // current title, so repeated refreshes do not stack suffixes; a gadget titled
                    // "Stats" for a project named "Core" becomes "Stats: Core".
                    globalState = globalState.copy(title = globalState.gadgetData.title + ": " + data.filterOrProjectName)
                    state = state.copy(data = data)
                    onSuccess.invoke()
                }

                if (result is Result.Error) {
                    val serverCode = (result.error as? HttpException)?.code()
                    // A non-HTTP error has a null code, and null is not in 200..299, so it is
                    // logged and reported as an error; an HttpException carrying a 2xx code is
                    // neither logged nor reported, though onFinish still runs.
                    val is200range = serverCode in 200..299

                    if (!is200range) {
                        LogUtilities.logException("ERROR getting Stats", result.error)
                        onError.invoke()
                    }
                }

                onFinish.invoke()

            }
    }

    @Composable
    override fun GadgetContent(weight: Float) {
        // The context is captured during composition because the row click handler needs it to
        // start an activity.
        val context = LocalContext.current
        StatsContent(
            isLoading = globalState.loading,
            rows = state.data?.rows?.take(state.maxResults) ?: emptyList(),
            onClick = { row -> onClick.invoke(row, context) }
        )
    }

    @Composable
    override fun FooterContent() {
        val maxResults = state.maxResults
        val moreItems = state.data?.rows?.size ?: 0
        val context = LocalContext.current
        val rows = state.data?.rows
        // The link appears only when the data holds more rows than the inline list shows; with 12
        // rows and a cap of 10 it appears, and with 10 rows it does not.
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
                                        onClick = { row -> onClick.invoke(row, context) }
                                    )
                                },
                                title = globalState.gadgetData.title,
                                topBarStyle = DialogData.Style.ACTIVITY_LIKE
                            )
                        )

                    },
                style = textStyle
            )
        }
    }

    /**
     * Rows without a URL, or whose URL yields no JQL, are ignored on tap; otherwise the filter
     * screen opens with the row title, and hidden is set to true.
     */
    val onClick: (row: Row, context: Context) -> Unit = { row, context ->
        val jql = row.url?.let { urlPathDecoder.getJqlFromUrl(it) }
        if (jql != null) {
            navigationHelper.startFilterActivity(context, jql, row.title, hidden = true)
        }
    }

}

@Composable
fun StatsContent(
    isLoading: Boolean,
    rows: List<Row>,
    onClick: (Row) -> Unit,
    contentType: ContentType = ContentType.ScrollView,
) {

    // Measuring the widest label, "100%", gives every percentage cell the same minimum width, so
    // the columns line up across rows.
    val percentMinWidth = "100%".measureTextWidthDp(
        style = getDefaultTextStyle(),
    )

    // The empty message appears only after loading finishes; while loading with no rows, the else
    // branch composes nothing visible.
    if (!isLoading && rows.isEmpty()) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
        ) {
            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
            Text("No results")
        }
    } else {
        when (contentType) {
            // ScrollView composes every row eagerly and relies on the parent to scroll, whereas
            // LazyList composes only the rows that are visible.
            ContentType.ScrollView -> {
                Column(modifier = Modifier) {
                    rows.forEach { row ->
                        StatRow(row, percentMinWidth) { onClick(row) }
                    }
                }
            }

            ContentType.LazyList -> {
                // Converts the rows with OkHttp's toImmutableList before passing them to the lazy
                // items.
                val immutableRows = rows.toImmutableList()
                LazyColumn {
                    items(immutableRows) { item ->
                        StatRow(item, percentMinWidth) { onClick(item) }
                    }
                }
            }
        }
    }
}

@Composable
private fun StatRow(
    row: Row,
    percentMinWidth: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { onClick() },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val defaultTextStyle = getDefaultTextStyle()
            // As the only weighted child, the title takes whatever width is left after the count
            // and percentage, wrapping to at most two lines before ellipsizing.
            Text(
                text = row.title,
                modifier = Modifier.weight(7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = defaultTextStyle,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = row.count.toString(),
                    style = getDefaultTextStyle(),
                )
                // Keeps a fixed gap between count and percentage regardless of how long the count
                // is.
                Spacer(modifier = Modifier.width(16.dp))
                // End alignment within the minimum width right-aligns values such as "5%" under
                // "100%".
                Text(
                    text = "${row.percentage}%",
                    modifier = Modifier
                        .defaultMinSize(minWidth = percentMinWidth.dp),
                    textAlign = TextAlign.End,
                    style = getDefaultTextStyle(),
                )
            }
        }
        // Progress bar
        LinearProgressIndicator(
            progress = row.percentage / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            color = MaterialTheme.colorScheme.tertiary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Shared by the title, count, percentage and width measurement, so the measured "100%" width
 * matches the rendered text.
 */
@Composable
private fun getDefaultTextStyle() = MaterialTheme.typography.bodyLarge.copy(
    color = MaterialTheme.colorScheme.onPrimaryContainer,
)

/**
 * Renders a single sample row in the light theme, using a fixed 30 dp percent width instead of a
 * measured one.
 */
@Preview(
    name = "Light",
    showBackground = true,
)
@Composable
fun ContentPreviewLight() {
    FenbeNiaTheme(
        darkTheme = false,
    ) {
        StatRow(
            row = Row("ABC-2516 Optimize the import", 2, 17, null),
            percentMinWidth = 30,
            onClick = {},
        )
    }
}

/**
 * Same sample row as the light preview, drawn with the dark theme.
 */
@Preview(
    name = "Dark",
    showBackground = true,
)
@Composable
fun ContentPreviewDark() {
    FenbeNiaTheme(
        darkTheme = true,
    ) {
        StatRow(
            row = Row("ABC-2516 Optimize the import", 2, 17, null),
            percentMinWidth = 30,
            onClick = {},
        )
    }
}
