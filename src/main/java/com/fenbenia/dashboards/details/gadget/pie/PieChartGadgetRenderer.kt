/*
 * Shows a dashboard gadget as a pie chart. The repository's flow is collected into a
 * Compose-observed state, which the UI reads to draw a donut and a list of slice rows. Results
 * beyond a fixed limit merge into one combined slice, and tapping it opens a bottom sheet listing
 * its members. Tapping a single slice that carries a query opens an issue search screen. The chart
 * and the rows pick colours the same way, by position modulo the shared palette, so each row's dot
 * matches its arc.
 */
package com.fenbenia.dashboards.details.gadget.pie

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.R
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.pie.repository.PieChartRepository
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import retrofit2.HttpException
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.CircularCountIndicator

internal class PieChartGadgetRenderer(
    data: GadgetData,
    private val repository: PieChartRepository,
    private val resourceManager: ResourceManager
) : GadgetRenderer(data) {

    /**
     * Held in Compose state, so each assignment of a new copy recomposes GadgetContent. Updates
     * must replace the whole State, not mutate it.
     */
    var state by mutableStateOf(State(data))

    /**
     * Caps the rows at 11. With more results, the first 10 are shown singly and the 11th row is
     * the combined slice.
     */
    private val maxSlices = 11

    /**
     * Calls onStart once, then handles every emission of the flow. A success calls onSuccess, and
     * an error calls onError only for non-2xx or non-HTTP failures. Every emission then ends with
     * exactly one onFinish, because the empty branch calls it itself and returns before the shared
     * call.
     */
    override suspend fun updateDataInternal(
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onFinish: () -> Unit
    ) {
        onStart()
        // The gadget's id and user preferences select the data. collect suspends until the
        // repository's flow completes.
        repository.getPieChartData(state.gadgetData.id, state.gadgetData.userPrefs).collect {
            when (it) {
                is Result.Success -> {
                    onSuccess()
                    if (it.data.results.isEmpty()) {
                        globalState = globalState.copy(isEmpty = true)
                        // An empty result clears the slices and finishes before returning.
                        state = state.copy(pieChartInfo = it.data, pieSlices = emptyList())
                        onFinish()
                        return@collect
                    }
                    // Results beyond the slice limit are merged into one combined "other" slice
                    val slices =
                        if (it.data.results.size <= maxSlices) convertToSingularSlice(it.data.results) else {
                            // For example, with 15 results, slice(0..9) keeps the first 10 and
                            // subList(10, 15) puts the last 5 into the combined slice. Its colour
                            // index is 10 % 7 = 3, the same one PieChart uses for position 10.
                            val slices = convertToSingularSlice(it.data.results.slice(0..maxSlices - 2))
                            // The combined total is issueCount minus the ten shown values, not the
                            // sum of the merged items. For example, issueCount 100 with the ten
                            // values summing to 80 gives "other" 20.
                            val combinedSlice = CombinedSlice(
                                convertToSingularSlice(it.data.results.subList(maxSlices - 1, it.data.results.size)),
                                color = pieColors[(maxSlices - 1) % pieColors.size],
                                total = it.data.issueCount - slices.sumOf { slice -> slice.total },
                                title = resourceManager.getString(R.string.common_words_other)
                            )
                            slices + combinedSlice
                        }
                    state = state.copy(pieChartInfo = it.data, pieSlices = slices)
                    // The subtitle is set only for a non-empty success.
                    globalState = globalState.copy(subTitle = it.data.statType)
                }
                is Result.Error -> {
                    // Errors that aren't HttpException yield a null code and always reach onError.
                    // An HttpException with a 2xx status is not reported.
                    val code = (it.error as? HttpException)?.code()
                    if (code == null || code !in 200..299) {
                        onError()
                    }
                }
            }
            // Runs after each error and each non-empty success.
            onFinish()
        }
    }

    /**
     * Colours come from each item's position in the given list, so every call restarts at the
     * first palette colour. This also applies to the members shown inside a combined slice's
     * bottom sheet.
     */
    private fun convertToSingularSlice(data: List<PieChartItem>): List<PieSlice> =
        data.mapIndexed { index, item ->
            PieSlice(item, pieColors[index % pieColors.size])
        }

    /**
     * Lays out the donut, a bold "Total" line and one row per slice, all read from state so they
     * refresh together when updateDataInternal replaces it.
     */
    @Composable
    override fun GadgetContent(weight: Float) {
        val context = LocalContext.current


        val slices = state.pieSlices

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .wrapContentHeight()
                .background(color = MaterialTheme.colorScheme.primaryContainer),
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            // The chart receives only the totals and recolours them by index. This matches the
            // slice colours only because both sides use the same index rule.
            PieChart(
                data = slices.map { it.total },
                modifier = Modifier
                    .size(240.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                buildAnnotatedString {
                    append(resourceManager.getString(R.string.common_words_total) + ": ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // Before the first load pieChartInfo is null, and the null-safe call
                        // followed by toString renders the text "null".
                        append(state.pieChartInfo?.issueCount.toString())
                    }
                },
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            Spacer(modifier = Modifier.size(8.dp))
            DefaultDivider()
            Spacer(modifier = Modifier.size(8.dp))
            Column { // All slices are composed at once, not lazily
                state.pieSlices.forEach {
                    // A single slice opens the issue search only when it has a query. A combined
                    // slice hands a bottom sheet to bottomSheetController, and the sheet's back
                    // action invokes the controller with null.
                    PieSliceInfoRow(
                        it,
                        onClick = {
                            when (it) {
                                is PieSlice -> if (it.item.rawJql != null) startFilter(context, it)
                                is CombinedSlice -> bottomSheetController?.invoke(
                                    getBottomSheetDialogContent(context, it) {
                                        bottomSheetController?.invoke(null)
                                    }
                                )
                            }
                        }
                    )
                }
            }

        }
    }

    /**
     * Common shape read by the chart, the rows and the bottom sheet. It provides a colour, a label
     * and a count.
     */
    interface Slice {
        val color: Color
        val title: String
        val total: Int
    }

    /**
     * Its total is supplied by the caller rather than summed from items, so it can differ from the
     * members' sum.
     */
    data class CombinedSlice(
        val items: List<PieSlice>,
        override val color: Color,
        override val total: Int,
        override val title: String
    ) : Slice

    /**
     * Title and total are read through from the wrapped item's key and value, so they always
     * reflect that item.
     */
    data class PieSlice(
        val item: PieChartItem,
        override val color: Color,
    ) : Slice {
        override val total: Int
            get() = item.value
        override val title: String
            get() = item.key
    }

    /**
     * Builds the bottom sheet for a combined slice as a lazy list of member rows with dividers.
     * Tapping a member opens the issue search for it, and the sheet is titled with the combined
     * slice's label.
     */
    private fun getBottomSheetDialogContent(context: Context, slice: CombinedSlice, onBackPressed: () -> Unit) = DialogData(
        content = {
            LazyColumn {
                items(slice.items) {
                    PieSliceInfoRow(
                        it,
                        onClick = { startFilter(context, it) },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        showDivider = true
                    )
                }
            }
        },
        title = slice.title,
        topBarStyle = DialogData.Style.ACTIVITY_LIKE
    )

    /**
     * Starts with no chart data and no slices until the first successful load replaces it.
     */
    data class State (
        val gadgetData: GadgetData,
        val pieChartInfo: PieChartData? = null,
        val pieSlices: List<Slice> = emptyList(),
        val value: String = "INITIAL DATA"
    )

    /**
     * Resolves the target activity by class name at run time, so Class.forName throws if that
     * class is absent. The filter is built with the slice's query and title.
     */
    private fun startFilter(context: Context, slice: PieSlice) {
        Intent(context, Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity")).apply {
            putExtra("destination_type", "issueSearch")
            putExtra("minimizedState", true)
            putExtra("filter", IssueFilter(-1, slice.item.rawJql, slice.title))
        }.also {
            context.startActivity(it)
        }
    }
}

/**
 * Draws arcs clockwise starting at 270°, which is the top because Compose measures angles
 * clockwise from three o'clock. Each sweep is piece / sum × 360. For example, with data 2, 3, 4,
 * 1, 3 the sum is 13 and the first sweep is 2/13 × 360 ≈ 55.4°. Empty data draws no arcs, only the
 * centre disc.
 */
@Composable
fun PieChart(
    data: List<Int>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primaryContainer
) {
    var startAngle = 270f

    Canvas(
        modifier = modifier.background(backgroundColor)
    ) {
        val sumOfInt = data.sum()
        // The shorter side sets the diameter, and the centre sits at (radius, radius). On a
        // non-square canvas the pie is therefore anchored top-left rather than centred.
        val diameter = size.minDimension

        val radius = diameter / 2f
        val center = Offset(radius, radius)

        data.forEachIndexed { index, piece ->
            val percentage = piece.toFloat() / sumOfInt * 100
            val sweepAngle = 360 * percentage / 100

            val nextAngle = startAngle + sweepAngle

            // Uses the same index-modulo rule as convertToSingularSlice, which keeps the arcs in
            // step with the row colours.
            val color = pieColors[index % pieColors.size]

            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = true,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(radius * 2f, radius * 2f)
            )
            // Each arc starts where the previous one ended, so the arcs tile the full circle in
            // data order.
            startAngle = nextAngle
        }

        // Cover the centre to turn the pie into a donut
        drawCircle(color = backgroundColor, radius = radius / 1.8f, center = center)
    }
}

/**
 * The whole row is clickable. A coloured dot and a one-line title sit on the left, the count is on
 * the right, and a divider is optional underneath.
 */
@Composable
internal fun PieSliceInfoRow(
    slice: PieChartGadgetRenderer.Slice,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    Column(modifier.fillMaxWidth().clickable { onClick() }) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the space left after the count, so a long title is
            // ellipsized instead of pushing the count out.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier
                    .padding(end = 8.dp)
                    .size(30.dp)
                    .background(slice.color, CircleShape)) {}

                Text(
                    text = slice.title,
                    modifier = Modifier.padding(end = 16.dp).padding(vertical = 16.dp),
                    style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onPrimaryContainer),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            CircularCountIndicator(slice.total, Modifier)
        }

        if (showDivider) {
            DefaultDivider()
        }
    }
}

/**
 * Previews one row with its divider, using the first test slice.
 */
@Preview
@Composable
private fun PreviewPieSliceInfoRow() {
    FenbeNiaTheme {
        PieSliceInfoRow(
            slice = TestingPieSource.slices.first(),
            onClick = {},
            showDivider = true
        )
    }
}

/**
 * Previews the donut with five sample values at 200 dp.
 */
@Preview
@Composable
private fun PreviewPieChart() {
    FenbeNiaTheme {
        PieChart(
            data = listOf(2, 3, 4, 1, 3),
            modifier = Modifier.size(200.dp, 200.dp)
        )
    }
}

/**
 * Seven colours shared by the renderer and PieChart. Indices wrap with modulo, so the eighth slice
 * reuses the first colour.
 */
private val pieColors = listOf(
    Color(43, 99, 246),
    Color(236, 97, 64),
    Color(241, 174, 60),
    Color(93, 176, 130),
    Color(82, 181, 213),
    Color(99, 84, 185),
    Color(96, 107, 129)
)
