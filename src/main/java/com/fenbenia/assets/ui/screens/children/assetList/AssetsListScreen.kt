/*
 * Renders the asset list screen from a view-model state snapshot and forwards each user gesture as
 * an AssetsListAction to one listener instead of changing state itself. AssetsListScreen stacks a
 * top bar over a pull-to-refresh box that holds AssetsList, which lays out one AssetListItem per
 * asset in a lazy column. Title, search and loading values are only read from state, so the
 * listener's owner must send a new state for anything on screen to change. Two previews draw the
 * screen with fake assets in light and dark theme.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.fenbenia.assets.ui.screens.children.assetList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.R
import com.fenbenia.assets.repository.assets.remote.fake.getFakeAssetsList
import com.fenbenia.assets.ui.entity.Asset

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ActionBarIconAction
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun AssetsListScreen(state: AssetsListViewModel.State, actionListener: (AssetsListAction) -> Unit) {
    // Read once per composition; a new State instance recomposes the screen with fresh values.
    val assets = state.assets
    val isLoading = state.isLoading
    val title = state.title
    val searchQuery = state.searchQuery
    val isSearchActive = state.isSearchActive

    // The spinner follows isLoading rather than its own flag, and onRefresh only sends OnRefresh,
    // so it keeps spinning until a state with isLoading false arrives.
    val refreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { actionListener(AssetsListAction.OnRefresh) }
    )

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Two back paths: the navigation icon always sends OnBackPressed, while onBackPressed here
        // sends CloseSearch only while search is active and does nothing otherwise.
        TopActionBarWithNavigationIcon(
            title,
            onNavIconClicked = { actionListener(AssetsListAction.OnBackPressed) },
            actions = { modifier ->
                ActionBarIconAction(
                    iconRes = R.drawable.ic_create_action,
                    modifier = modifier,
                    onClick = { actionListener(AssetsListAction.OnCreateNewAsset) }
                )
            },
            searchQuery = searchQuery,
            searchActive = isSearchActive,
            onBackPressed = {
                if (isSearchActive) actionListener(AssetsListAction.CloseSearch)
            },
            onSearchTextChanged = { actionListener(AssetsListAction.OnQueryChanged(it)) }

        )
        // The pullRefresh modifier sits on the Box around the list, so pulls on the list reach it;
        // the indicator is declared after the list and so draws over it at the top centre.
        Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
            // Converting to ImmutableList gives AssetsList a parameter type Compose can treat as
            // stable.
            AssetsList(
                list = assets.toImmutableList(),
                onAssetClicked = { actionListener(AssetsListAction.OnAssetClicked(it)) })
            PullRefreshIndicator(
                isLoading, refreshState, Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.primary
            )
        }

    }
}

/**
 * When onAssetClicked is null, rows still show the ripple on tap, but no action is sent.
 */
@Composable
private fun AssetsList(
    list: ImmutableList<Asset>,
    onAssetClicked: ((Asset) -> Unit)? = null
) {
    LazyColumn(modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer)) {
        // One AssetListItem per element, in list order.
        items(
            items = list,
            itemContent = { asset ->
                AssetListItem(asset, onAssetClicked)
            })
    }

}

@Composable
internal fun AssetListItem(asset: Asset, onAssetClicked: ((Asset) -> Unit)?) {

    // Remembered so the press and ripple state survive recompositions of this row.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = true,
                    color = MaterialTheme.colorScheme.onSurface
                )
            ) {
                // Passes the row's own asset back; with a null callback the tap does nothing.
                onAssetClicked?.invoke(asset)
            }
    ) {
        Row(
            modifier =
            Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // avatar is nullable, so a null url reaches UrlImage when the asset has none.
            val avatar = asset.avatar
            // Avatar with Asset url
            UrlImage(
                url = avatar?.url,
                contentDescription = "${asset.label} avatar",
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Top),
            )

            // As the only weighted child of this full-width row, the 7.5f row takes all of its
            // width; the weight value itself changes nothing while no sibling has a weight.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier.weight(7.5f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // fill = false lets a short label keep its own width, while a long one is
                    // capped at the space left beside the avatar.
                    Text(
                        text = asset.label,
                        modifier = Modifier
                            .padding(start = 4.dp, end = 8.dp)
                            .padding(vertical = 4.dp)
                            .weight(7f, fill = false),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }
        }
        // Aligned to the bottom of the Box, the divider overlaps the bottom of the row, 18dp in
        // from the start edge.
        DefaultDivider(
            Modifier
                .padding(start = 18.dp)
                .align(Alignment.BottomStart)
        )
    }
}

/**
 * The trailing empty lambda is the actionListener, so taps and refreshes in the preview go
 * nowhere.
 */
@Preview(name = "light", group = "screens")
@Composable
private fun Screen2PreviewLight() {
    FenbeNiaTheme(
        darkTheme = false,
    ) {
        AssetsListScreen(
            state = AssetsListViewModel.State(
                assets = getFakeAssetsList().toImmutableList(),
                isLoading = false,
                title = "test asset",
                searchQuery = "",
                isSearchActive = false
            )
        ) { }
    }
}

/**
 * Same state as the light preview; only darkTheme differs.
 */
@Composable
@Preview(name = "dark", group = "screens")
private fun Screen2PreviewDark() {
    FenbeNiaTheme(
        darkTheme = true,
    ) {
        AssetsListScreen(
            state = AssetsListViewModel.State(
                assets = getFakeAssetsList().toImmutableList(),
                isLoading = false,
                title = "test asset",
                searchQuery = "",
                isSearchActive = false
            ),
            actionListener = {},
        )
    }
}
