/*
 * Shows a pull-to-refresh screen with a tree of asset types taken from the view model state, under
 * a top bar with back navigation, an optional search action and a barcode scan action.
 * AssetTypesListScreen reads the nodes, loading flag and title from the state and reports every
 * user event through the one actionListener as an AssetTypesListAction. AssetTypesList puts the
 * root nodes in a LazyColumn, and AssetsTypeNode draws each node with AssetTypeContent and, when
 * the node is expanded, draws its children below it recursively. Expansion is kept in local
 * Compose state and also written into the node object, so a row that leaves and re-enters
 * composition starts from the last value. Two previews draw the list with fake data in the light
 * and dark themes.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.fenbenia.assets.ui.screens.children.types

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.R
import com.fenbenia.assets.repository.assets.remote.fake.getFakeAssetTypeList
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

@Composable
fun AssetTypesListScreen(
    state: AssetTypesListViewModel.State,
    actionListener: (action: AssetTypesListAction) -> Unit
) {
    val nodeTypes = state.nodeTypes
    val loading = state.isLoading
    val title = state.title
    val context = LocalContext.current
    // The refreshing flag comes from state.isLoading, so the indicator stays visible until the
    // view model clears it. A pull only sends OnRefresh and does not change local state.
    val pullRefreshState = rememberPullRefreshState(loading, {
        actionListener.invoke(AssetTypesListAction.OnRefresh)
    })

    Column(Modifier.fillMaxSize()) {
        TopActionBarWithNavigationIcon(
            text = title,
            onNavIconClicked = { actionListener.invoke(AssetTypesListAction.OnBackPressed) },
            actions = { modifier ->
                if (state.isSearchEnabled) {
                    // The search icon appears only when state.isSearchEnabled is true, while the
                    // scan icon is always shown. Both onClick values are the results of calling
                    // the helper builders during composition.
                    ActionBarIconAction(
                        iconRes = R.drawable.ic_search_white,
                        modifier = modifier,
                        onClick = AssetTypesListSearchClick(actionListener)
                    )
                }
                ActionBarIconAction(
                    iconRes = R.drawable.ic_barcode_scanner,
                    modifier = modifier,
                    onClick = AssetTypesListStartBarcodeScan(state, actionListener)
                )
            }
        )
        // The pullRefresh modifier sits on the Box that wraps the LazyColumn, so it receives the
        // list's overscroll. The indicator is drawn after the list, so it overlays the top centre
        // of the list.
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // The click lambda sends only it.core in OnAssetsTypeClicked, so the action carries
            // the core type and not the tree node with its level and expansion.
            AssetTypesList(
                nodeTypes.toImmutableList(),
                state.showCounters
            ) { actionListener.invoke(AssetTypesListAction.OnAssetsTypeClicked(it.core)) }
            PullRefreshIndicator(
                loading,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * onAssetsTypeClicked defaults to null, which the previews rely on. Rows then still show a ripple,
 * but a click does nothing.
 */
@Composable
private fun AssetTypesList(
    list: ImmutableList<AssetTypesListViewModel.AssetTypeNode>,
    showCounter: Boolean,
    onAssetsTypeClicked: ((node: AssetTypesListViewModel.AssetTypeNode) -> Unit)? = null
) {
    LazyColumn(
        Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        // Only the list's top-level nodes become lazy items. Children are drawn inside their
        // parent's item, so an expanded subtree is composed and scrolled as a single item.
        items(list) {
            AssetsTypeNode(it, showCounter, onAssetsTypeClicked)
        }
    }
}

@Composable
internal fun AssetsTypeNode(
    node: AssetTypesListViewModel.AssetTypeNode,
    showCounter: Boolean,
    onAssetsTypeClicked: ((node: AssetTypesListViewModel.AssetTypeNode) -> Unit)?
) {
    // Keep track of the expanded state for this node
    var expanded by remember(node) { mutableStateOf(node.expanded) }

    // onExpandClicked updates both values. The local state triggers recomposition, and
    // node.expanded is what the remember block reads again when this node is recomposed from
    // scratch, for example after the lazy item scrolls back into view.
    Column {
        AssetTypeContent(
            node, onAssetsTypeClicked, expanded, showCounter,
            onExpandClicked = {
                node.expanded = it
                expanded = it
            }
        )
        // Children are composed only while expanded. There is no depth limit, and each child
        // indents itself from its own level.
        if (expanded) {
            for (child in node.children) {
                AssetsTypeNode(child, showCounter, onAssetsTypeClicked)
            }
        }
    }
}

@Composable
private fun AssetTypeContent(
    node: AssetTypesListViewModel.AssetTypeNode,
    onAssetsTypeClicked: ((node: AssetTypesListViewModel.AssetTypeNode) -> Unit)?,
    expanded: Boolean = false,
    showCounter: Boolean,
    onExpandClicked: (Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The start padding grows with depth: level 0 gives 16dp and level 2 gives 16 * 3 = 48dp. The
    // whole row is clickable with a bounded ripple in the onSurface colour.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = (16 * (node.level + 1)).dp)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = true,
                    color = MaterialTheme.colorScheme.onSurface
                ),
                onClick = { onAssetsTypeClicked?.invoke(node) }
            )
    ) {
        Row(
            Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon uses the 48-pixel URL, but it is drawn at 32dp and pinned to the top, so it
            // stays top-aligned when a long name wraps.
            UrlImage(
                url = node.core.icon.url48,
                "object schema",
                Modifier
                    .size(32.dp)
                    .align(Alignment.Top)
            )
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // In a Row, children without a weight are measured first. The counter and chevron
                // group therefore keeps its natural width, and this weighted Row takes what
                // remains. weight(7f, false) on the Text lets a short name stay narrower than that
                // space.
                Row(
                    Modifier.weight(7.5f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = node.core.name,
                        modifier = Modifier
                            .padding(start = 4.dp, end = 8.dp)
                            .padding(vertical = 4.dp)
                            .then(Modifier.weight(7f, false)),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                val expandInteractionSource = remember { MutableInteractionSource() }
                // The expand toggle is attached only when the node has children, and it has no
                // indication. It covers the counter and chevron area, nested inside the row's
                // clickable, so a tap there toggles expansion instead of reaching the row's click
                // handler.
                val modifier = if (node.children.isNotEmpty()) {
                    Modifier.clickable(
                        interactionSource = expandInteractionSource,
                        indication = null,
                        onClick = { onExpandClicked(!expanded) }
                    )
                } else Modifier
                Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                    // The counter shows objectCount on a rounded badge with 25% alpha when
                    // showCounter is set.
                    if (showCounter) {
                        Box(
                            Modifier
                                .padding(start = 6.dp)
                                .background(
                                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.25f),
                                    shape = RoundedCornerShape(16.dp)
                                )
                        ) {
                            Text(
                                text = node.core.objectCount.toString(),
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                    Box(
                        Modifier
                            .padding(horizontal = 4.dp, vertical = 3.dp)
                            .then(Modifier.padding(start = 4.dp, end = 8.dp))
                    ) {
                        // The 26dp spacer reserves the chevron's space even on leaf nodes, so
                        // counters on rows with and without children line up.
                        Spacer(Modifier.size(26.dp))
                        if (node.children.isNotEmpty()) {
                            val resource =
                                if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
                            // The chevron points up while expanded and down while collapsed,
                            // following the same expanded value that the toggle flips.
                            Icon(
                                painter = painterResource(resource),
                                contentDescription = "chevron_down",
                                Modifier.size(26.dp),
                                tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
                            )
                        }
                    }
                }
            }
        }
        // The divider is placed at the bottom start of the row's Box, which is already indented by
        // depth, so dividers step inward with each level.
        DefaultDivider(Modifier
            .padding(start = 4.dp)
            .align(Alignment.BottomStart))
    }
}


/**
 * The preview renders the fake asset type list with counters shown and no click handler, in the
 * light theme.
 */
@Preview(
    name = "Light Mode",
    uiMode = UI_MODE_NIGHT_NO,
    showBackground = true
)
@Composable
private fun ScreenPreviewLight() {
    val fakeAssetTypeList = getFakeAssetTypeList()
    FenbeNiaTheme(darkTheme = false) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            AssetTypesList(fakeAssetTypeList.toImmutableList(), showCounter = true)
        }
    }
}

/**
 * This is the same preview as the light one, rendered with the dark theme and night UI mode.
 */
@Preview(
    name = "Dark Mode",
    uiMode = UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
private fun ScreenPreviewDark() {
    val fakeAssetTypeList = getFakeAssetTypeList()
    FenbeNiaTheme(darkTheme = true) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            AssetTypesList(fakeAssetTypeList.toImmutableList(), showCounter = true)
        }
    }
}
