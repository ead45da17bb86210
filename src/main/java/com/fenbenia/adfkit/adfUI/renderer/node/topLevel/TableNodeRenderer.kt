/*
 * Lays out an ADF table node as a horizontally scrollable grid of bordered cells. RenderNode takes
 * column widths from the first row via computeWidthsDp, maps every row's cells onto a column grid
 * with combinedItems, and emits one Cell per placed cell, tagged with CellData through
 * TableScope.span. TableNodeLayout composes those cells twice: the first pass measures natural
 * heights to get each row's height, and the second forces each cell to the height of the rows it
 * spans before TableCellPlacer positions it with the offset helpers here. The total height returns
 * to RenderNode through a state that sizes the outer borders and the edge fades.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.ui.layout.Measurable
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenbenia.adfkit.adf.node.child.TableCell
import com.fenbenia.adfkit.adf.node.child.TableRowNode
import com.fenbenia.adfkit.adf.node.topLevel.TableNode
import com.fenbenia.adfkit.adfUI.adjustForDarkMode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer
import javax.inject.Inject
import kotlin.math.abs
import net.obrino.jiraconnectandroid.core.compose.ui.graphics.drawHorizontalScrollbar
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.dpToPx

/**
 * Helper extension functions
 */
internal val Measurable.cellData: CellData?
    get() = parentData as? CellData

/**
 * Fallbacks used when a measurable carries no CellData: one column, one row, and row 0.
 */
private val Measurable.columnSpan
    get() = cellData?.columnSpan ?: 1

private val Measurable.rowSpan
    get() = cellData?.rowSpan ?: 1

private val Measurable.rowIndex
    get() = cellData?.rowIndex ?: 0

class TableNodeRenderer @Inject constructor() : NodeRenderer {
    override val type: NodeType
        get() = NodeType.Table

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        actionListener: (AdfAction) -> Unit
    ) {
        // The cast throws ClassCastException when the parameters carry a node of any other class.
        val tableNode = nodeParameters.abstractNode as TableNode

        // Only TableRow children count as rows; anything else in the table content is dropped
        // before layout.
        val rows: List<TableRowNode> = tableNode.content.filter {
            it.type == NodeType.TableRow
        }.map { it as TableRowNode}

        // Base width in dp, the screen width less 32; column widths are scaled against it, and the
        // right fade is positioned from it.
        val screenWidth = LocalConfiguration.current.screenWidthDp - 32

        // Only the first row decides the column count and widths; for example, a first row whose
        // cells span 1 and 2 columns yields three widths.
        val columnsWidthDp = computeWidthsDp(rows.firstOrNull(), screenWidth)

        val tableWidth = columnsWidthDp.sum().dp
        // Height in pixels, written by TableNodeLayout during measurement. It is 0 until the first
        // measure pass, and the write makes this composable recompose so the borders and fades get
        // the real height.
        var tableHeight by remember {
            mutableStateOf(0)
        }
        val tableHeightDp : Dp = with(LocalDensity.current) { tableHeight.toDp() }
        val scrollState = rememberScrollState()

        // Transparent for the first 20%, then darkening to half-alpha onBackground at the right
        // edge; brushStart mirrors this for the left edge.
        val brushEnd = Brush.horizontalGradient(
            0.2f to MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.0f),
            1.00f to MaterialTheme.colorScheme.onBackground.copy(alpha=0.5f)
        )

        val brushStart = Brush.horizontalGradient(
            0.0f to MaterialTheme.colorScheme.onBackground.copy(alpha=0.5f),
            0.80f to MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.0f)
        )

        // The outer box fills the available width and scrolls, while the inner box keeps the full
        // table width, so wider tables scroll horizontally.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .drawHorizontalScrollbar(scrollState)
                .horizontalScroll(scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .width(tableWidth)
                    .padding(bottom = 4.dp)
                    .widthIn(
                        min = 0.dp,
                        max = tableWidth
                    )
            ) {

                // cells is the column grid that RenderCell uses to find each cell's render column,
                // with one slot per computed width.
                TableNodeLayout(
                    rowsCount = rows.size,
                    width = columnsWidthDp,
                    heightConsumer = { tableHeight = it }
                ) {
                    RenderRows(
                        width = columnsWidthDp,
                        rows = rows,
                        childRenderingAction = childRenderingAction,
                        cells = rows.combinedItems(columnsWidthDp.size)
                    )
                }

                /**
                 * Here we are adding right and bottom borders to the table
                 */
                Divider(
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .height(tableHeightDp)
                        .alpha(0.5f)
                        .padding(end = with(LocalDensity.current) { 2.toDp() })
                        .align(Alignment.TopEnd)
                        .background(MaterialTheme.colorScheme.onBackground)
                        .width(1.dp)
                )

                // Cells draw only their own left and top lines, so this bottom line and the right
                // line above close the outer border.
                Divider(
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .width(tableWidth)
                        .align(Alignment.BottomStart)
                        .alpha(0.5f)
                        .background(MaterialTheme.colorScheme.onBackground)
                        .height(1.dp)
                )

                // Fade at the left edge once the table has been scrolled
                if(scrollState.value > 10.dpToPx()) {
                    // This box scrolls with the table, so offsetting it by the scroll position
                    // pins the fade to the visible left edge. It starts 1dp down and is 2dp
                    // shorter than the table, which keeps it clear of the 1dp top and bottom
                    // lines.
                    Box(modifier = Modifier
                        .size(10.dp, tableHeightDp - (2.dp))
                        .offset(
                            with(LocalDensity.current) {
                                scrollState.value.toDp()
                            }, 1.dp
                        )
                        .background(brushStart)
                    )
                }

                // Fade at the right edge while more of the table can be scrolled into view
                if(scrollState.value < (scrollState.maxValue - 10.dpToPx())) {
                    // Placed at the scroll position plus screenWidth, minus its own 10dp width.
                    // For example, a 50dp scroll with a screenWidth of 328 puts it 368dp from the
                    // table start.
                    Box(modifier = Modifier
                        .size(10.dp, tableHeightDp - (2.dp))
                        .offset(
                            with(LocalDensity.current) {
                                scrollState.value.toDp()
                            } + (screenWidth.dp) - (10.dp),
                            1.dp

                        )
                        .background(brushEnd)
                    )
                }
            }
        }
    }

    @Composable
    private fun RenderRows(
        width: List<Int>,
        rows: List<TableRowNode>,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        cells: List<Array<TableCell?>>
    ) {
        // Every cell of every row is rendered in row order; a content item that is not a TableCell
        // throws on the cast.
        rows.forEachIndexed { rowIndex: Int, rowNode: TableRowNode ->
            rowNode.content.map { it as TableCell }.forEachIndexed { columnIndex: Int, cell: TableCell ->
                RenderCell(
                    cell,
                    columnIndex,
                    cells,
                    rowIndex,
                    width,
                    childRenderingAction
                )
            }
        }
    }


    @Composable
    private fun RenderCell(
        cell: TableCell,
        indexInRow: Int,
        cells: List<Array<TableCell?>>,
        rowIndex: Int,
        width: List<Int>,
        childRenderingAction: @Composable (AdfNode) -> Unit
    ) {
        // Overwrites the cell's globalPos with its index within the row content, the same value
        // combinedItems assigns.
        cell.globalPos = indexInRow
        // lastIndexOf returns the rightmost grid column the cell covers. For example, a two-column
        // cell in slots 1 and 2 gives 2, and both computeColWidth and renderingOffsetXDp count
        // back from this column.
        val renderColumnIndex = cells[rowIndex].lastIndexOf(cell)
        // -1 means combinedItems left the cell out of this row for lack of free slots, so nothing
        // is drawn for it.
        if (renderColumnIndex == -1) return
        // A null background gives no color, and a string that parseColor rejects is logged and
        // also treated as no color.
        val colorValue = try {
            cell.background?.let { android.graphics.Color.parseColor(it) }
        } catch (t: Throwable) {
            LogUtilities.log("Table node rendering. Failed to parse color ${cell.background}")
            null
        }
        // The span modifier attaches CellData, from which TableNodeLayout reads the cell's spans
        // and grid position as parent data.
        var modifier = with(TableScope) {
            Modifier.span(
                columns = cell.colspan,
                rows =  cell.rowspan,
                columnIndex = renderColumnIndex,
                rowIndex = rowIndex,
            )
        }

        // The parsed color is adjusted for dark mode before it is drawn behind the cell.
        if(colorValue != null) {
            modifier = modifier.background(
                color = Color(colorValue).adjustForDarkMode()
            )
        }

        // The width is the sum of the spanned columns. For example, widths [100, 150, 120] and a
        // two-column cell ending at column 2 give 270dp.
        Cell(
            modifier = modifier,
            width = computeColWidth(renderColumnIndex, cell.colspan, width),
            content = {
                cell.children.forEach { childRenderingAction(it) }
            }
        )
    }

    /**
     * One entry per grid column of the first row; a null, zero or negative desired width marks the
     * column as flexible, so it shares the leftover width.
     */
    data class ColumnData(
        val desiredWidth: Int?
    ) {
        val isFlexible = desiredWidth == null || desiredWidth <= 0
    }

    @Composable
    private fun computeWidthsDp(
        tableRow: AdfNode?,
        tableWidthDp: Int
    ): List<Int> {
        // A missing first node, or one that is not a row, gives null cells and therefore an empty
        // width list.
        val firstRow = tableRow as? TableRowNode
        val cells = firstRow?.content?.filterIsInstance<TableCell>()

        val columns = cells.getColumnsData()
        var sumDesiredWidth = 0
        var flexibleColumnsCount = 0
        // Zero and negative desired widths count as flexible and are still added to the sum as
        // they are.
        columns.forEach { data ->
            if(data.isFlexible) flexibleColumnsCount++
            sumDesiredWidth += data.desiredWidth ?: 0
        }

        // Widths are unbalanced when they overshoot the base width by more than 20dp or leave
        // flexible columns to fill. Example: 328dp base and desired [100,
        // null, null] give a sum of 100 and 2 flexible columns, so each flexible column gets (750
        // - 100) / 2 = 325 and the result is [100, 325, 325].
        val isUnbalancedWidth = (abs(sumDesiredWidth - tableWidthDp) > 20 && sumDesiredWidth >= tableWidthDp) || flexibleColumnsCount != 0

        return when {
            isUnbalancedWidth -> {
                // Each flexible column's share of what remains of the larger of the base width and
                // 750. The divisor is at least 1, so a table with only fixed columns does not
                // divide by zero.
                val width = (maxOf(tableWidthDp, 750) - sumDesiredWidth).div(maxOf(flexibleColumnsCount, 1))
                // With no flexible columns, this branch means the fixed widths overshoot, so they
                // are scaled to the larger of the base width and 750. For example, base 328 and
                // desired [400, 500] give a factor of 750 / 900, so [333, 416]. When flexible
                // columns exist, fixed widths are kept unchanged.
                val widthFactor = if(flexibleColumnsCount == 0) { maxOf(tableWidthDp, 750).toFloat() / sumDesiredWidth } else { 1.0f }
                columns.map {
                    if(it.isFlexible) {
                        // A negative share, as when the desired widths already sum past 750, is
                        // clamped to 0.
                        width.computeFlexibleWidth()
                    } else {
                        it.desiredWidth?.let { desiredWidth ->
                            (desiredWidth * widthFactor).toInt()
                        } ?: 0
                    }
                }
            }
            else -> {
                // Reached when every column is fixed and the sum is within 20dp of the base width
                // or narrower. Example: [100, 150] against 328 gives a factor of 1.312, so [131,
                // 196].
                val widthFactor = tableWidthDp.toFloat() / sumDesiredWidth
                // With no columns, the factor divides by zero as a float and is infinite, but the
                // map over an empty list still returns an empty list.
                columns.map {
                    if(!it.isFlexible) {
                        it.desiredWidth?.let { desiredWidth ->
                            (desiredWidth * widthFactor).toInt()
                        } ?: 0
                    } else {
                        0
                    }
                }
            }
        }
    }

    /**
     * Expands each cell into colspan entries, taking the i-th desired width for the i-th spanned
     * column. For example, a two-column cell with desired widths [80, 120] and a one-column cell
     * without any give [80, 120, null]. A null list gives an empty one.
     */
    @Composable
    private fun List<TableCell>?.getColumnsData(): List<ColumnData> =
        this?.fold(mutableListOf()) { columns, cell ->
            columns.apply {
                repeat(cell.colspan) {
                    add(ColumnData(cell.desiredWidth?.get(it)))
                }
            }
        } ?: listOf()

    /**
     * Draws a fixed-width box with a half-alpha 1dp line on its left and top, then the content
     * inside 2dp of padding. In the table, the second pass fixes its height to its rows, and the
     * left line fills that height.
     */
    @Composable
    fun Cell(
        modifier: Modifier = Modifier,
        width: Int,
        content: @Composable () -> Unit
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .width(width.dp)
        ) {
            Divider(
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier
                    .fillMaxHeight()
                    .alpha(0.5f)
                    .background(MaterialTheme.colorScheme.onBackground)
                    .width(1.dp)
            )

            Divider(
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.5f)
                    .background(MaterialTheme.colorScheme.onBackground)
                    .height(1.dp)
            )

            Column(
                modifier = Modifier.padding(2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }

    /**
     * Keys for the two subcompositions in TableNodeLayout. The same content is composed under
     * each, so the keys must differ for both to exist side by side.
     */
    enum class SlotsEnum {
        Main,
        Dependent
    }

    @Composable
    private fun TableNodeLayout(
        rowsCount: Int,
        width: List<Int>,
        modifier: Modifier = Modifier,
        heightConsumer: (Int) -> Unit,
        content: @Composable TableScope.() -> Unit
    ) {
        // Both passes compose the same content and must emit cells in the same order, so that
        // index i in cellsInfo matches measurable i.
        SubcomposeLayout(modifier = modifier) { constraints ->
            val defaultPlaceable = CellData(
                1,1,0,0
            )
            // Holds one CellData per measurable; a cell without one gets the default, which spans
            // one column and one row at row 0, column 0.
            val cellsInfo: MutableList<CellData> = mutableListOf()
            // First pass measures the cells unconstrained to find the height of each row
            val subcomposedPlaceables = subcompose(SlotsEnum.Main) {
                TableScope.content()
            }
            val placeables: List<Placeable> = subcomposedPlaceables.map { measurable ->
                val cellData = measurable.cellData ?: defaultPlaceable
                cellsInfo.add(cellData)

                // Empty Constraints() leave width and height unbounded, so each cell reports its
                // natural height.
                return@map measurable.measure(
                    constraints = Constraints()
                )
            }

            val heights = computeEachRowHeight(rowsCount, cellsInfo, placeables)

            val totalHeight=heights.sum()

            // Reports the height to the caller during measurement; RenderNode stores it in state,
            // which drives the border and fade sizes.
            heightConsumer(totalHeight)

            // Second pass stretches every cell to the height of the rows it spans
            val subcomposedMeasurables =
                subcompose(SlotsEnum.Dependent) {
                    TableScope.content()
                }

            // Min and max height are both the summed height of the cell's rows. For example, a
            // cell at row 0 spanning 2 rows with heights [40, 60, 30] is measured at exactly
            // 100px, while the width constraints come from the parent.
            val measurables = subcomposedMeasurables.mapIndexed { index, measurable ->
                measurable.measure(
                    constraints.copy(
                        minHeight = cellsInfo[index].computeElementHeightPx(heights),
                        maxHeight = cellsInfo[index].computeElementHeightPx(heights)
                    )
                )
            }

            // The layout takes the full incoming max width and the summed row height.
            layout(constraints.maxWidth, totalHeight) {
                TableCellPlacer(
                    resizedPlaceables = measurables,
                    spans = cellsInfo,
                    subcomposeScope = this@SubcomposeLayout,
                    renderer = this@TableNodeRenderer,
                    widths = width,
                    heights = heights
                )(this)
            }
        }
    }

    /**
     * Sums the heights of the rows above; for example, heights [40, 60, 30] and row 2 give 100px.
     */
    internal fun renderingOffsetYPx(
        currentRow: Int,
        heights: List<Int>
    ): Int = if(currentRow != 0) heights.subList(
        0,
        currentRow
    ).sum() else 0

    /**
     * columnIndex holds the rightmost spanned column, so subtracting columnSpan - 1 gives the
     * leftmost. For example, column 2 with span 2 and widths [100, 150, 120] starts at column 1,
     * at an offset of 100dp.
     */
    internal fun CellData.renderingOffsetXDp(
        width: List<Int>
    ): Int {
        val renderColumnIndex = columnIndex-(columnSpan-1)

        return if(renderColumnIndex != 0) {
            width.subList(0, renderColumnIndex).sum()
        } else {
            0
        }
    }

    /**
     * Covers rows rowIndex through rowIndex + rowSpan - 1; a span past the last row makes subList
     * throw.
     */
    private fun CellData.computeElementHeightPx(
        heights: List<Int>
    ): Int = heights.subList(rowIndex, rowSpan + rowIndex).sum()

    /**
     * Returns -1 when every slot is filled.
     */
    private fun Array<TableCell?>.firstNullableIndex(): Int {
        return indices.firstOrNull {
            this[it] == null
        } ?: -1
    }

    private fun Int.computeFlexibleWidth(): Int {
        return if(this < 0) {
            0
        } else {
            this
        }
    }

    /**
     * Counts down from colIndex, the rightmost spanned column, so colspan must not reach below
     * column 0.
     */
    private fun computeColWidth(colIndex: Int, colspan : Int, width: List<Int>): Int {
        var totalWidth = 0
        for (index: Int in colIndex downTo (colIndex-colspan+1)) {
            totalWidth += width[index]
        }

        return totalWidth
    }

    // Places the cells of each row on a grid, repeating a cell over every column and row it spans
    private fun List<TableRowNode>.combinedItems(size: Int): List<Array<TableCell?>> {
        val combinedItems: MutableList<Array<TableCell?>> = mutableListOf()

        this.indices.forEach {
            // One slot per column for every row. Cells fill the first free slot, so cells later in
            // a row skip slots already taken by a rowspan from above. Each row's cells plus
            // inherited spans that do not fit within the column count are left out, and rowspans
            // must not run past the last row.
            combinedItems.add(Array(size) { null })
        }

        // globalPos is set to the index in the row content before the fit check, so skipped cells
        // get it as well.
        this.forEachIndexed { rowIndex, row ->
            row.content.map { it as TableCell }.forEachIndexed { colIndex, cell ->
                cell.globalPos = colIndex
                // A cell that does not fit in the remaining free slots is skipped, and only that
                // cell; later, narrower cells in the row may still fit.
                if (combinedItems[rowIndex].count { it == null } < cell.colspan) return@forEachIndexed
                // Each spanned column takes the first free slot at that moment, and the check
                // above guarantees that one exists.
                for (span in 0 until cell.colspan) {
                    // here let update current row with available indexes
                    val firstAvailableIndex = combinedItems[rowIndex].firstNullableIndex()
                    // now let add items to the current row.
                    combinedItems[rowIndex][firstAvailableIndex] = cell
                    //now let see do we have any rowspan then let add it to all the rows which spanned
                    if (cell.rowspan + rowIndex > rowIndex + 1) {
                        // Copies the cell into the same slot of each following row it covers. For
                        // example, rowspan 3 at row 1 fills rows 2 and 3, so the cells of those
                        // rows take the next free slots.
                        for (rowspan in (rowIndex + 1) until (rowIndex + cell.rowspan)) {
                            combinedItems[rowspan][firstAvailableIndex] = cell
                        }
                    }
                }
            }
        }
        return combinedItems
    }

    /**
     * A cell's whole natural height counts toward the last row it spans, and each row takes the
     * largest such height. For example, a two-row cell of 100px and a one-row cell of 30px at row
     * 0, plus a 40px cell at row 1, give [30, 100]. A row where no cell ends gets 0.
     */
    private fun computeEachRowHeight(rowCount: Int, spans: List<CellData>, placeables: List<Placeable>): List<Int> {
        return MutableList(rowCount){0}.apply {
            for (rowIndex in 0 until rowCount) {
                val maxHeightInRow = spans.filter { (rowIndex + 1) == it.rowIndex + it.rowSpan }.maxOfOrNull {
                    placeables[spans.indexOf(it)].height
                } ?: 0

                this[rowIndex] = maxHeightInRow
            }
        }.toList()
    }
}
