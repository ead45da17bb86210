/*
 * Draws a dashboard from a view-model state and sends user intent back through one action
 * callback. DashboardScreen puts a title bar above a pull-to-refresh area holding GadgetList,
 * shows state.error as a toast, and keeps which bottom sheet is open in its own remembered state.
 * GadgetList lays gadget columns side by side and gives each renderer a callback that sets that
 * sheet, so a gadget opens a dialog by passing DialogData up, and dismissing the sheet clears it.
 */
package com.fenbenia.dashboards.details

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.fenbenia.dashboards.R
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BaseModalBottomSheet
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@Composable
fun DashboardScreen(
    state: DashboardViewModel.State,
    actionListener: (DashboardScreenAction) -> Unit
) {
    val ctx = LocalContext.current
    // Keyed on the error text, so a toast shows only when the value changes; the same message
    // arriving again does not toast twice, and null or blank errors show nothing.
    LaunchedEffect(state.error) {
        if (!state.error.isNullOrBlank()) {
            Toast.makeText(ctx, state.error, Toast.LENGTH_SHORT).show()
        }
    }
    FenbeNiaTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // The indicator follows state.isLoading; pulling only sends OnRefresh, so the view
            // model has to set isLoading for the indicator to show and hide.
            val pullRefreshState = rememberPullRefreshState(state.isLoading, { actionListener.invoke(DashboardScreenAction.OnRefresh) })
            // Held with remember, not in the view model, so an open sheet is lost if the
            // composition is recreated.
            var showBottomSheetData by remember { mutableStateOf<DialogData?>(null) }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to the dashboards string resource while the state has no title.
                TopActionBarWithNavigationIcon(state.title ?: stringResource(R.string.dashboards), onNavIconClicked = {
                    actionListener.invoke(DashboardScreenAction.OnBackPressed)
                })
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.TopStart
                ) {
                    GadgetList(state.columns) { showBottomSheetData = it }
                }
            }
            showBottomSheetData?.let {
                BaseModalBottomSheet(data = it) { showBottomSheetData = null }
            }
        }
    }
}

@Composable
fun GadgetList(columns: ImmutableList<DashboardViewModel.GadgetColumn>, bottomSheetDataListener: (DialogData?) -> Unit) {
    Row(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each column takes width in proportion to its weight; weights 1 and 2 give one third and
        // two thirds of the row.
        columns.forEach { column ->
            Column(
                modifier = Modifier
                    .weight(column.weight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                column.renderers.forEach { renderer ->
                    renderer.setDialogController(bottomSheetDataListener)
                    renderer.Gadget(weight = column.weight)
                }
            }
        }
    }
}
