/*
 * Shows a list of dashboards grouped under header rows, with pull-to-refresh, a toast for errors
 * and a star toggle on every dashboard row. All data comes in through the ViewModel State (items,
 * isLoading, isFavoriteUpdating, error), and every user gesture goes back out as a
 * DashboardPickerScreenAction through the single actionListener, so these composables hold no data
 * of their own beyond the star state. Each row flips its star at once on tap, then takes the
 * stored value back from the item once the shared isFavoriteUpdating flag turns false. The two
 * sample functions at the end render the screen from a fixed list.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.fenbenia.dashboards.picker

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.theme.yellowLight
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData

/**
 * Puts the content in the app theme on a full-size surface painted with the background colour, and
 * passes state and actionListener through unchanged.
 */
@Composable
fun DashboardPickerScreen(
    state: DashboardPickerViewModel.State,
    actionListener: (DashboardPickerScreenAction) -> Unit,
    isDarkTheme: Boolean = false
) {

    FenbeNiaTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            DashboardPickerContent(
                state = state,
                actionListener = actionListener
            )
        }
    }

}

/**
 * Binds the screen state to the list, the refresh indicator and a toast, and turns taps and pulls
 * into actions.
 */
@Composable
fun DashboardPickerContent(
    state: DashboardPickerViewModel.State,
    actionListener: (DashboardPickerScreenAction) -> Unit
) {
    val context = LocalContext.current
    // onRefresh only sends OnRefresh and never sets isLoading itself, so the spinner stays up
    // until the ViewModel sets isLoading back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isLoading,
        onRefresh = { actionListener(DashboardPickerScreenAction.OnRefresh) })

    // Keyed on the error text, so a toast fires only when the text changes. For example, "A" shows
    // a toast, a later recomposition with "A" shows none, and null followed by "A" shows it again;
    // null or blank text shows nothing.
    LaunchedEffect(state.error) {
        if (!state.error.isNullOrBlank()) {
            Toast.makeText(context, state.error, Toast.LENGTH_SHORT).show()
        }
    }

    // The Box is the pull target, so dragging the list down past its top drives the indicator; the
    // indicator is the later child, so it is drawn over the list.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState)
    ) {
        Column {
            DashboardsList(
                items = state.items,
                isFavoriteUpdating = state.isFavoriteUpdating,
                onClick = {
                    actionListener(
                        DashboardPickerScreenAction.OnSelected(it)
                    )
                },
                onFavoriteChanged = { data, isFavorite ->
                    actionListener(
                        DashboardPickerScreenAction.OnFavoriteChanged(dashboard = data, isFavorite = isFavorite)
                    )
                }
            )
            Spacer(modifier = Modifier.height(56.dp))
        }

        // region TopIndicator
        PullRefreshIndicator(
            refreshing = state.isLoading, state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colorScheme.primary
        )
        // endregion
    }
}

/**
 * Draws header rows and dashboard rows in the order given and maps row taps and star taps back to
 * the DashboardData of that row.
 */
@Composable
fun DashboardsList(
    items: ImmutableList<DashboardPickerViewModel.ScreenItem>,
    isFavoriteUpdating: Boolean,
    onClick: (DashboardData) -> Unit,
    onFavoriteChanged: (DashboardData, Boolean) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        // Keys are the dashboard id for dashboards and the header text for headers, and Compose
        // requires them to be unique across the whole list, so ids must not repeat or equal any
        // header text.
        items(
            items = items,
            key = { item ->
                when (item) {
                    is DashboardPickerViewModel.ScreenItem.Dashboard -> item.dashboard.id
                    is DashboardPickerViewModel.ScreenItem.DashboardHeader -> item.value
                }
            }
        ) { item ->
            when (item) {
                is DashboardPickerViewModel.ScreenItem.DashboardHeader -> {
                    DashboardHeaderListItem(headerValue = item.value)
                }
                is DashboardPickerViewModel.ScreenItem.Dashboard -> {
                    // The single isFavoriteUpdating flag goes to every row, so while any favourite
                    // update is running, every star is disabled, not just the one that was tapped.
                    DashboardListItem(
                        dashboard = item.dashboard,
                        isUpdating = isFavoriteUpdating,
                        onClick = { onClick(item.dashboard) },
                        onFavoriteChanged = { isFavorite ->
                            onFavoriteChanged(item.dashboard, isFavorite)
                        })
                }
            }
        }
    }
}

/**
 * Draws one dashboard row; the star reads a local favorite flag instead of dashboard.isFavourite.
 * A null isFavourite counts as not starred. Trace: stored false, tap, onFavoriteChanged(true) is
 * sent and the star fills; if the update ends with stored still false, the isUpdating effect
 * resets it to false, and if it ends true, the remember key changes and the flag is rebuilt as
 * true.
 */
@Composable
fun DashboardListItem(
    dashboard: DashboardData,
    isUpdating: Boolean,
    onClick: () -> Unit,
    onFavoriteChanged: (Boolean) -> Unit
) {
    // Local copy of the favourite flag so the star toggles immediately on tap
    var favorite by remember(dashboard.isFavourite) { mutableStateOf(dashboard.isFavourite == true) }
    // When an update ends the star follows the server again, also if the value did not change.
    LaunchedEffect(isUpdating) { if (!isUpdating) favorite = dashboard.isFavourite == true }
    // The whole row selects the dashboard, but the star Box has its own clickable, which takes
    // taps on the star so they do not also select the row.
    Column(
        modifier = Modifier.clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) gives the name all width left after the 40 dp star box; long names wrap
            // to three lines and then end in an ellipsis.
            Text(
                text = dashboard.name,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                ),
                modifier = Modifier
                    .weight(1F)
                    .padding(end = 16.dp)
                    .padding(vertical = 16.dp),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            // Picked from the local flag, so the icon changes on the tap itself, before any update
            // is done.
            val icon = painterResource(
                id = if (favorite) R.drawable.ic_star_filled else R.drawable.ic_star_outline
            )
            // An unbounded ripple spreads as a circle past the edges of the 40 dp box.
            val rippleIndication = rememberRipple(bounded = false)
            val interactionSource = remember { MutableInteractionSource() }
            // Taps are ignored while isUpdating is true. onClick sends the negated flag before
            // flipping it, so with favorite false it sends true and then sets favorite to true.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rippleIndication,
                        enabled = !isUpdating,
                        onClick = {
                            onFavoriteChanged(!favorite)
                            favorite = !favorite
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Yellow when starred, otherwise onBackground at half alpha; the content
                // description carries the current local flag.
                Icon(
                    painter = icon,
                    contentDescription = "isFavorite = $favorite",
                    modifier = Modifier.size(32.dp),
                    tint = if (favorite) MaterialTheme.colorScheme.yellowLight else MaterialTheme.colorScheme.onBackground.copy(
                        alpha = 0.5f
                    )
                )
            }
        }
        DefaultDivider()
    }
}

/**
 * Shows the header text in upper case, so "Starred" becomes "STARRED", on the background colour,
 * which sets it apart from the primaryContainer behind dashboard rows.
 */
@Composable
internal fun DashboardHeaderListItem(headerValue: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Text(
            text = headerValue.uppercase(),
            style = MaterialTheme.typography.titleSmall.copy(
                color = MaterialTheme.colorScheme.onBackground
            ),
            modifier = Modifier
                .padding(top = 21.dp, bottom = 8.dp)
                .padding(horizontal = 24.dp),
        )
    }
}

/**
 * Renders the full screen from the sample list with an actionListener that does nothing.
 */
@Composable
fun DashboardPickerScreenLight() {
    DashboardPickerScreen(
        state = DashboardPickerViewModel.State(
            items = getFakeData().toImmutableList()
        ),
        actionListener = {}
    )
}

/**
 * Same as the light sample but passes isDarkTheme = true.
 */
@Composable
fun DashboardPickerScreenDark() {
    DashboardPickerScreen(
        state = DashboardPickerViewModel.State(
            items = getFakeData().toImmutableList()
        ),
        actionListener = {},
        isDarkTheme = true
    )
}

/**
 * Template row; each sample below copies it and overrides id, name and isFavourite, so only the
 * third field keeps the value given here.
 */
private val fakeDashboard = DashboardData("", "", null, false)

/**
 * Two headers and four dashboards with ids 1 to 4, none of which equal a header text, so list keys
 * stay unique; the first name is long enough to reach the three-line ellipsis.
 */
private fun getFakeData() = listOf(
    DashboardPickerViewModel.ScreenItem.DashboardHeader(
        value = "Starred"
    ),
    DashboardPickerViewModel.ScreenItem.Dashboard(
        dashboard = fakeDashboard.copy(
            id = "1",
            name = "dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1vdashboard1dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1dashboard1",
            isFavourite = true
        )
    ),
    DashboardPickerViewModel.ScreenItem.Dashboard(
        dashboard = fakeDashboard.copy(
            id = "2",
            name = "dashboard2",
            isFavourite = true
        )
    ),
    DashboardPickerViewModel.ScreenItem.DashboardHeader(
        value = "All dashboards"
    ),
    DashboardPickerViewModel.ScreenItem.Dashboard(
        dashboard = fakeDashboard.copy(
            id = "3",
            name = "dashboard3",
            isFavourite = false
        )
    ),
    DashboardPickerViewModel.ScreenItem.Dashboard(
        dashboard = fakeDashboard.copy(
            id = "4",
            name = "dashboard4",
            isFavourite = false
        )
    )
)
