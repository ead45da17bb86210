/*
 * Shows a dashboard gadget as a table of issues matched by a filter that a subclass supplies
 * through getFilter. updateDataInternal collects that filter flow with a FilterCollector, and
 * getIssues runs the search and collects the results with an IssuesCollector; both collectors are
 * given this renderer. The shared state is Compose state, so GadgetContent and FooterContent
 * recompose whenever a new State is assigned. GadgetContent sizes the columns and then draws the
 * header, dividers and rows, while FooterContent draws a count that opens the full filter.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor
import net.obrino.jiraconnectandroid.core.compose.ui.graphics.drawHorizontalScrollbar
import net.obrino.jiraconnectandroid.core.compose.ui.table.TableDivider
import net.obrino.jiraconnectandroid.core.compose.ui.table.TableMeasurable
import net.obrino.jiraconnectandroid.core.compose.ui.table.TableRow
import net.obrino.jiraconnectandroid.core.compose.ui.table.computeColumnsWidth
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper

/**
 * The repository and field renderer are internal so that the collector and action classes in this
 * module can reach them through the renderer passed to them.
 */
abstract class BaseFilterRenderer(data: GadgetData,
                                  internal val issuesSearchRepository: IssuesSearchRepository,
                                  internal val issueFieldRenderer: IssueFieldComposeRendererInteractor,
                                  private val navigationHelper: NavigationHelper
                                 ) : GadgetRenderer(data){


    data class Column(val columnRenderers: List<IssueFieldComposeRenderer>)

    /**
     * cells returns fieldRenderers so that computeColumnsWidth can measure each row cell by cell,
     * one renderer per column position.
     */
    data class Row(val issue: IssueWithSchema, val fieldRenderers: List<IssueFieldComposeRenderer>) : TableRow {

        override val cells: List<TableMeasurable>
            get() = fieldRenderers
    }

    data class FooterInfo(val maxResults: Int? = null, val total: Int? = null) {

        /**
         * Null counts are compared as 0 and the smaller value is kept: with maxResults 10 and
         * total 4 max is 4, with total 25 it is 10, and with total null but maxResults 10 the test
         * 0 < 10 picks total, so max is null.
         */
        val max = if ((total ?: 0) < (maxResults ?: 0)) total else maxResults
    }

    /**
     * columnKeys both sets the column count and is sent as the search fields; columnNames starts
     * empty, so no header text shows until a new State supplies it.
     */
    data class State(val rows: ImmutableList<Row> = persistentListOf(),
                                  val columnKeys: List<String> = listOf("issuetype","issuekey", "summary","priority"),
                                  val columnNames: List<String> = listOf(),
                                  val jql: String = "",
                                  val footerInfo: FooterInfo? = null)

    /**
     * State's fields are vals, so an update has to assign a new State (for example with copy) to
     * trigger recomposition.
     */
    var state : State by mutableStateOf(State())

    abstract suspend fun getFilter() : Flow<Filter?>;

    /**
     * onStart fires once, before collection begins; collect suspends for as long as the filter
     * flow keeps emitting, and the remaining callbacks are handed to FilterCollector unchanged.
     */
    override suspend fun updateDataInternal(onStart: () -> Unit, onSuccess: () -> Unit, onError: () -> Unit, onFinish: () -> Unit) {
        onStart();
        // A filter equal to the last one does not start a new search. FilterCollector resolves the
        // column names and then runs getIssues to completion before the next filter is handled.
        getFilter()
            .distinctUntilChanged()
            .collect(FilterCollector(this, onSuccess, onError, onFinish))
    }

    /**
     * Searches from offset 0 with a page size taken from the "num" preference: "25" gives 25,
     * while a missing or non-numeric value gives 10. Repeated keys collapse in the field set, and
     * an emission equal to the previous result is not collected again.
     */
    internal suspend fun getIssues(filter: Filter, onSuccess: () -> Unit, onError: () -> Unit, onFinish: () -> Unit) {
        issuesSearchRepository.searchIssues(filter.jql,
                                            0,
                                            range = globalState.gadgetData.getUserPreferenceValue("num")?.toIntOrNull()?: 10,
                                            fields = state.columnKeys.toSet())
            .distinctUntilChanged()
            .collect(IssuesCollector(this, onSuccess, onError, onFinish))
    }

    @Composable
    override fun GadgetContent(weight: Float) {
        // The same scroll state drives the scrollbar drawing and the horizontal scroll, so the bar
        // follows the table's offset.
        val scrollState = rememberScrollState()
        Column(modifier = Modifier
            .fillMaxWidth()
            .drawHorizontalScrollbar(scrollState)
            .horizontalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Width available to the table, scaled by the gadget weight
            val screenWidth = (LocalConfiguration.current.screenWidthDp * (weight / 10)).toInt()
            // With a 400 dp screen and weight 5, screenWidth is 200. The returned widths are read
            // by column index for the headers and the cells, so the list needs an entry for every
            // column name and every field renderer.
            val columnsWidth = computeColumnsWidth(columnCount = state.columnKeys.size,
                                                   rows = state.rows,
                                                   availablePlaceDp = screenWidth,
                                                   style = headerTextStyle(),
                                                   headers = state.columnNames
                                                  )
            val context = LocalContext.current
            // "No results" appears only when loading is explicitly false, so an empty table that
            // is still loading shows nothing.
            if(globalState.loading == false && state.rows.isEmpty()) {
                Column(modifier = Modifier.padding(start = 16.dp),
                       verticalArrangement = Arrangement.Top,
                       horizontalAlignment = Alignment.Start) {

                    Spacer(Modifier.size(8.dp))

                    Text("No results")
                }
            } else {
                Column(modifier = Modifier.padding(start = 16.dp),
                       verticalArrangement = Arrangement.Top,
                       horizontalAlignment = Alignment.Start) {

                    // The header row and its divider are drawn only when there are rows to sit
                    // under them.
                    if (state.rows.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            state.columnNames.forEachIndexed { index, columnName ->
                                Text(text = columnName,
                                     style = headerTextStyle(),
                                     maxLines = 2,
                                     modifier = Modifier
                                         .width(columnsWidth[index].dp)
                                         .padding()
                                    )
                            }
                        }

                        Spacer(Modifier.size(8.dp))

                        TableDivider(columnsWidth, screenWidth)
                    }


                    // Each whole row is clickable; OpenIssueAction receives the row, this renderer
                    // and the context, which it can pass to startDetailsActivity.
                    state.rows.forEach { row ->
                        Column(modifier = Modifier.clickable(onClick = OpenIssueAction(row, this@BaseFilterRenderer, context)),
                               verticalArrangement = Arrangement.Top,
                               horizontalAlignment = Alignment.Start) {

                            Spacer(Modifier.size(8.dp))

                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                row.fieldRenderers.forEachIndexed { index, fieldRenderer ->
                                    fieldRenderer.computedWidth = columnsWidth[index]
                                    fieldRenderer.RenderField()
                                }
                            }

                            Spacer(Modifier.size(8.dp))

                            TableDivider(columnsWidth, screenWidth)
                        }
                    }
                }
            }
        }
    }

    /**
     * The same style lays out the header text and is also passed to computeColumnsWidth, so the
     * measured header widths match what is drawn.
     */
    @Composable
    private fun headerTextStyle(): TextStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)

    internal fun startDetailsActivity(context: Context, key: String?) {
        // The activity class is looked up by name at run time, so Class.forName throws if that
        // class is not in the app; the key goes in the "issueKey" extra and may be null.
        val intent = Intent(context, Class.forName("net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity"))
        intent.putExtra("issueKey", key)
        context.startActivity(intent)
    }

    @Composable
    override fun FooterContent() {
        // Both footer numbers fall back to 0 when there is no footer info or when the computed
        // value is null.
        val max = state.footerInfo?.max ?: 0
        val total = state.footerInfo?.total ?: 0

        // The count appears only when rows exist; tapping it passes the current JQL and the gadget
        // title to navigationHelper.startFilterActivity.
        if(state.rows.isNotEmpty()) {
            val context = LocalContext.current
            Text(text = "$max/$total",
                 style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.primary),
                 modifier = Modifier
                     .padding(end = 6.dp)
                     .clickable(onClick = {
                            navigationHelper.startFilterActivity(context, state.jql, globalState.title, 0, true)
                     })
                )
        }
    }

}
