/*
 * Renders a Compose dashboard gadget that shows a two-dimensional statistics table and opens a
 * filtered issue list when a cell is tapped. The renderer reads the gadget's user preferences,
 * stores them as request data and collects repository results into a Compose-observed state
 * holding the table data. TwoDimensionalStatContent turns that data into RowContainer rows and
 * column names, Table sizes the columns and lays out a header and the rows, and RowItem draws each
 * row. When the server reports more rows than are shown, the footer opens a bottom sheet that
 * reuses the same request data.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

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
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRepository
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRequestData
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import retrofit2.HttpException
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.theme.onPrimaryContainerHeader
import net.obrino.jiraconnectandroid.core.compose.ui.graphics.drawHorizontalScrollbar
import net.obrino.jiraconnectandroid.core.compose.ui.table.TableDivider
import net.obrino.jiraconnectandroid.core.compose.ui.table.computeColumnsWidth
import net.obrino.jiraconnectandroid.core.compose.ui.table.headerTextStyle

/**
 * Takes its gadget data from the constructor and relies on globalState, bottomSheetController and
 * viewModelScope from GadgetRenderer to show loading, title and the extended sheet.
 */
class TwoDimensionalStatGadgetRenderer(
    data: GadgetData,
    private val repository: TwoDimensionalStatRepository,
    private val navigationHelper: NavigationHelper,
    private val urlPathDecoder: UrlPathDecoder
) : GadgetRenderer(data) {

    /**
     * Held in Compose state, so GadgetContent and FooterContent recompose whenever
     * updateDataInternal replaces the request data or the table data.
     */
    private var state by mutableStateOf(State())

    @Composable
    override fun GadgetContent(weight: Float) {
        val context = LocalContext.current
        // Loading comes from the shared gadget state, while the table data comes from this
        // renderer's own state.
        TwoDimensionalStatContent(
            state.data,
            globalState.loading,
            screenWeight = weight,
            onClick = { cell ->
                onCellClicked(cell, context)
            }
        )
    }

    @Composable
    override fun FooterContent() {
        // Counts default to 0 when no data has arrived yet, so the label stays hidden until a load
        // succeeds.
        val visibleRows = state.data?.rows?.size ?: 0
        val numberOfRows = state.data?.totalRows ?: 0

        // The label shows only for a partial table. For example, with 5 visible rows and totalRows
        // of 12 it appears, and with 5 of 5 it does not.
        if (!state.data?.rows.isNullOrEmpty() && numberOfRows > visibleRows) {
            val context = LocalContext.current
            val moreLabelText = stringResource(R.string.gadget_twodimensionalfilterstats_more)
            val moreLabelTextStyle = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.primary
            )

            Text(
                text = moreLabelText,
                style = moreLabelTextStyle,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .clickable {
                        // Nothing opens when the base class has no bottom sheet controller set.
                        bottomSheetController?.invoke(
                            DialogData(
                                {
                                    ExtendedTwoDimensionalStatBottomSheetScreen(
                                        repository,
                                        state.requestData,
                                        state.data?.totalRows ?: 1000,
                                        viewModelScope,
                                        onClick = { cell ->
                                            onCellClicked(cell, context)
                                        }
                                    )
                                },
                                title = globalState.gadgetData.title,
                                topBarStyle = DialogData.Style.ACTIVITY_LIKE
                            )
                        )
                    }
            )
        }
    }

    override suspend fun updateDataInternal(
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onFinish: () -> Unit
    ) {
        onStart()

        // Missing preferences become empty strings, except numberToShow, which defaults to "5".
        val filterId = globalState.gadgetData.getUserPreferenceValue("filterId") ?: ""
        val xStatType = globalState.gadgetData.getUserPreferenceValue("xstattype") ?: ""
        val yStatType = globalState.gadgetData.getUserPreferenceValue("ystattype") ?: ""
        val sortDirection = globalState.gadgetData.getUserPreferenceValue("sortDirection") ?: ""
        val sortBy = globalState.gadgetData.getUserPreferenceValue("sortBy") ?: ""
        val numberToShow = globalState.gadgetData.getUserPreferenceValue("numberToShow")
                ?: ("5")

        // The request is saved in state before the query so that the footer's bottom sheet can
        // later repeat it unchanged.
        state = state.copy(requestData = TwoDimensionalStatRequestData(
            filterId,
            xStatType,
            yStatType,
            sortDirection,
            sortBy,
            numberToShow
        ))

        // Every emitted result runs through the checks below and then calls onFinish, so onFinish
        // runs once per emission, not once per load.
        repository.getTwoDimensionalStatData(state.requestData).collect { statResult ->
            if (statResult is Result.Error) {
                // A 2xx error counts as success only when the expected payload is Unit
                val statusCode = (statResult.error as? HttpException)?.code()
                if (statusCode != null && statusCode in 200..299 && Unit::class == TwoDimensionalStatData::class) {
                    val emptyListResult: TwoDimensionalStatData =
                        @Suppress("UNCHECKED_CAST")
                        Unit as TwoDimensionalStatData
                    val statData = Result.success(emptyListResult).data

                    globalState = globalState.copy(title = globalState.gadgetData.title + ": " + statData.filter.filterTitle)
                    state = state.copy(data = statData)
                    onSuccess()
                }
            }

            if (statResult is Result.Success) {
                // The visible title becomes the gadget title plus the filter title, for example
                // "Stats: My open issues".
                globalState = globalState.copy(title = globalState.gadgetData.title + ": " + statResult.data.filter.filterTitle)
                state = state.copy(data = statResult.data)
                onSuccess()
            }

            // Errors whose HttpException status is in the 2xx range skip logging and onError.
            // Every other error, including non-HTTP failures, is logged and reported.
            if (statResult is Result.Error) {
                val statusCode = (statResult.error as? HttpException)?.code()
                val success = statusCode != null && statusCode in 200..299
                if (!success) {
                    LogUtilities.logException("ERROR getting twoDimensionalStat", statResult.error)
                    onError()
                }
            }

            onFinish()
        }
    }

    private fun onCellClicked(cell: CellContainer, context: Context) {
        // When the cell has no URL, jql stays null and the filter screen is still started, with
        // null as its query.
        val jql = cell.url()?.let { urlPathDecoder.getJqlFromUrl(it) }
        navigationHelper.startFilterActivity(context, jql, null, hidden = true)
    }
}

@Composable
fun TwoDimensionalStatContent(
    data: TwoDimensionalStatData?,
    isLoading: Boolean,
    contentType: ContentType = ContentType.ScrollView,
    screenWeight: Float,
    onClick: (CellContainer) -> Unit,
) {
    // The "No results" text shows only after loading ends. While loading, a null data value
    // renders nothing here.
    if (!isLoading && (data == null || data.rows?.isEmpty() == true)) {
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Spacer(modifier = Modifier.size(8.dp))
            Text("No results")
        }
        return
    }
    data?.let {
        // The screen width is scaled by the weight divided by 10. For example, a width of 400 dp
        // and a weight of 5 give 200 dp.
        val availablePlaceDp = (LocalConfiguration.current.screenWidthDp * (screenWeight / 10)).toInt()
        val rows = it.rows.map { row -> row.toRowContainer() }
        // The first column is titled with yHeading, and the rest take the text of each cell in
        // firstRow, in order.
        val columnNames = listOf(data.yHeading) + data.firstRow.toRowContainer().cells.map { it.textValue }
        Table(availablePlaceDp, rows, contentType, columnNames) { cell, modifier ->
            cell.RenderContent(
                modifier = modifier
                    .clickable { onClick(cell) }
            )
        }
    }

}

@Composable
fun Table(
    availablePlaceDp: Int,
    rows: List<RowContainer>,
    contentType: ContentType,
    columnNames: List<String> = emptyList(),
    cellContent: @Composable (CellContainer, Modifier) -> Unit,
) {
    // One scroll state drives both the scrollbar drawing and the horizontal scrolling, so the bar
    // follows the actual offset.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawHorizontalScrollbar(scrollState)
            .horizontalScroll(scrollState),
    ) {
        // Returns from Table before maxOf, which throws on an empty list.
        if (rows.isEmpty()) {
            return
        }
        // Column widths are computed for the widest row, and both header and row cells read their
        // width by index from this list.
        val maxColumns = rows.maxOf { it.cells.size }
        val columnsWidth = computeColumnsWidth(
            columnCount = maxColumns,
            rows = rows,
            availablePlaceDp = availablePlaceDp,
            style = headerTextStyle(),
            headers = columnNames,
        )
        val context = LocalContext.current
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // Header row with the column names
            if (rows.isNotEmpty()) {
                // Each header name takes the width at its own index, so columnNames must not be
                // longer than columnsWidth.
                Row {
                    columnNames.forEachIndexed { index, text ->
                        Text(
                            text = text,
                            style = headerTextStyle(),
                            modifier = Modifier
                                .width(columnsWidth[index].dp)
                                .padding(vertical = 4.dp),
                            maxLines = 2,
                        )
                    }
                }
                Spacer(modifier = Modifier.size(8.dp))
                TableDivider(
                    columnsWidth = columnsWidth,
                    availablePlaceDp = availablePlaceDp,
                )
            }
            when (contentType) {
                ContentType.LazyList -> {
                    LazyColumn {
                        // Lazy list keys must be distinct, so each wrapped row is expected to hash
                        // differently from the others.
                        items(rows.size, key = { rows[it].row.hashCode() }) { row ->
                            RowItem(rows[row], cellContent, columnsWidth, availablePlaceDp)
                        }
                    }
                }

                ContentType.ScrollView -> {
                    rows.forEach { row ->
                        RowItem(row, cellContent, columnsWidth, availablePlaceDp)
                    }
                }

                // This content type draws only the header and its divider, with no rows.
                ContentType.Unsupported -> {
                }
            }
        }
    }
}

@Composable
internal fun RowItem(
    row: RowContainer,
    cellContent: @Composable ((CellContainer, Modifier) -> Unit),
    columnsWidth: List<Int>,
    availablePlaceDp: Int,
) {
    Column {
        Spacer(modifier = Modifier.size(8.dp))
        Row {
            // A row's cells take widths by position, so a row shorter than maxColumns leaves the
            // trailing columns empty.
            row.cells.forEachIndexed { index, cell ->
                cellContent(cell, Modifier.width(width = columnsWidth[index].dp))
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        TableDivider(
            columnsWidth = columnsWidth,
            availablePlaceDp = availablePlaceDp,
        )
    }
}

@Preview
@Composable
fun TablePreviewLight() {

    val availablePlaceDp = LocalConfiguration.current.screenWidthDp
    // This list holds seven values, and the call below passes it to addItem together with each row
    // label.
    val columnNames = mutableListOf("1", "2", "3", "4", "5", "61", "12")
    FenbeNiaTheme(false) {
        Table(
            availablePlaceDp = availablePlaceDp,
            contentType = ContentType.ScrollView,
            columnNames = listOf("User", "Value1", "Value2", "Value3", "Value4", "Value5", "Value6", "Value7"),
            rows = listOf(
                getFakeRow(columnNames.addItem("Andy", 0)),
                getFakeRow(columnNames.addItem("Loren", 0)),
                getFakeRow(columnNames.addItem("Test", 0)),
                getFakeRow(columnNames.addItem("Total", 0)),
            ),
        ) { cell, modifier ->
            Box(modifier) {
                // The preview shows the raw cell text in a plain Box instead of the cell's own
                // rendering.
                Text(cell.textValue)
            }
        }
    }
}

/**
 * The standard body style, coloured for text on the primary container.
 */
@Composable
internal fun getDefaultTextStyle() = MaterialTheme.typography.bodyLarge.copy(
    color = MaterialTheme.colorScheme.onPrimaryContainer,
)

/**
 * The semi-bold header counterpart of the default text style.
 */
@Composable
internal fun getBoldTextStyle() = MaterialTheme.typography.titleMedium.copy(
    color = MaterialTheme.colorScheme.onPrimaryContainerHeader,
    fontWeight = FontWeight.SemiBold,
)

/**
 * Wraps a cell so that the table code can read its text, its URL and its rendering.
 */
internal fun Cell.toCellContainer(): CellContainer {
    return CellContainer(this)
}

/**
 * Kept private because only TwoDimensionalStatContent wraps rows for the table.
 */
private fun Row.toRowContainer(): RowContainer {
    return RowContainer(this)
}

/**
 * Each value becomes one cell whose first argument is markup built around that value and whose
 * second argument is null.
 */
private fun getFakeRow(cellValues: List<String>): RowContainer = RowContainer(
    Row(
        cells = cellValues.map {
            Cell(
                getFakeMarkup(it),
                null,
            )
        },
    )
)

/**
 * Puts the value inside a single fixed anchor element, so preview cells carry markup shaped like
 * real link cells.
 */
private fun getFakeMarkup(value: String) = "<a href='https://tracker.example/issues/?jql=project+%3D+ABC+AND+assignee+%3D+000000%3A00000000-0000-0000-0000-000000000000+AND+status+%3D+Resolved+ORDER+BY+Rank+ASC'>$value</a>"
