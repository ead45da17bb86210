/*
 * Renders the asset details screen with Jetpack Compose. AssetDetailsScreen reads the title and
 * loading flag from AssetDetailsViewModel as Compose State, builds a pull-to-refresh state whose
 * refresh action calls viewModel.update(), and passes both into AssetDetailsScreenContent inside
 * the app theme. Screen is a frame: a top bar with one action, then the caller's content below it.
 * The other composables each draw one kind of section of the attribute list: the header, linked
 * issue rows, inbound or outbound references grouped by reference type, and attachments.
 * HeaderText supplies the shared section label style.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.fenbenia.assets.ui.screens.assetDetails

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.fenbenia.assets.R
import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetIssue
import com.fenbenia.assets.ui.entity.ReferenceType
import com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference.ReferencedObjectValue
import com.fenbenia.assets.ui.views.Attachments
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.StatusView
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshState
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ActionBarTextAction
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

@Composable
fun AssetDetailsScreen(
    fullScreenNavController: NavHostController,
    viewModel: AssetDetailsViewModel,
    workspaceId: String?,
    assetId: String?,
    onBackPressed: () -> Unit,
    onUpdateRequired: () -> Unit,
) {
    // This runs on every recomposition of AssetDetailsScreen, not only the first, so the callback
    // is handed to the view model again each time the screen redraws.
    viewModel.onUpdateRequiredAction(onUpdateRequired)
    // collectAsState turns the view model's flows into Compose State. The State objects themselves
    // are passed down, not their values, so the reads happen in the content that uses them.
    val title = viewModel.title.collectAsState()
    // Plain remember, not rememberSaveable, so this flag starts as false and is reset when the
    // activity is recreated. It is not read from the system dark-mode setting.
    val darkTheme = remember { mutableStateOf(false) }
    val isLoading = viewModel.isLoading.collectAsState()
    // The indicator shows as refreshing while isLoading is true. A user pull calls
    // viewModel.update(), and the view model's loading flag then drives the indicator back to
    // idle.
    val pullRefreshState: PullRefreshState = rememberPullRefreshState(isLoading.value, { viewModel.update() })

    // The theme is applied with its default dark-theme argument. The darkTheme state goes only to
    // the content.
    FenbeNiaTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Null IDs become empty strings through orEmpty, so the content always receives
            // non-null IDs.
            AssetDetailsScreenContent(
                onBackPressed = onBackPressed,
                darkTheme = darkTheme,
                viewModel = viewModel,
                pullRefreshState = pullRefreshState,
                isLoading = isLoading,
                title = title,
                fullScreenNavController = fullScreenNavController,
                workspaceId = workspaceId.orEmpty(),
                assetId = assetId.orEmpty(),
            )
        }
    }
}

@Composable
internal fun Screen(
    title: String,
    darkTheme: Boolean,
    onBackPressed: () -> Unit,
    onActionClicked: (Action) -> Unit,
    onDarkThemeChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        TopActionBarWithNavigationIcon(
            text = title,
            onBackPressed = { onBackPressed() },
            actions = {
                if (CoreApp.isCloud()) {
                    Image(painter = painterResource(id = R.drawable.ic_activity_stream),
                        contentDescription = "open Activity stream",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(30.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(
                                    bounded = false,
                                    radius = 20.dp,
                                    color = MaterialTheme.colorScheme.onSecondary
                                ),
                                onClick = { onActionClicked(Action.Activity) }
                            ),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondary)
                    )
                } else {
                    ActionBarTextAction(
                        text = stringResource(id = R.string.edit),
                        onClick = { onActionClicked(Action.Edit) }
                    )
                }
            }
        )
        content()
    }
}

@Composable
internal fun AssetHeader(data: AssetDetailsViewModel.ScreenItem.AssetData) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp),
    ) {
        // Weights of 7f and 3f split the row width roughly 70/30 between the text and the avatar.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(7f)) {
                Text(
                    text = data.title,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.headlineLarge,
                )
                Text(
                    text = data.key,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium,
                )
            }

            // The box keeps its 30% share even when avatar is null; in that case it just stays
            // empty.
            Box(modifier = Modifier.weight(3f).padding(top = 4.dp)) {
                data.avatar?.let {
                    UrlImage(
                        url = it,
                        contentDescription = data.title + " avatar",
                        modifier = Modifier.size(96.dp)
                    )
                }
            }
        }
        DefaultDivider(modifier = Modifier.padding(top = 8.dp))
    }
}

@Preview(name = "Asset header")
@Composable
private fun AssetHeaderPreviewLight() {
    // Preview sample data, drawn in the light theme. One string is long so the preview shows how
    // the header wraps.
    val data = AssetDetailsViewModel.ScreenItem.AssetData(
        "Some title",
        "some title reallllllllly long long title which shouldnt fit in one line",
        "https://assets.example/gateway/api/jsm/insight/workspace/00000000-0000-0000-0000-000000000000/v1/objecttype/11/icon.png?size=144")
    FenbeNiaTheme(darkTheme = false) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            AssetHeader(data)
        }
    }
}

@Composable
internal fun AssetAttributesList(
    controller: NavHostController,
    list: ImmutableList<AssetDetailsViewModel.ScreenItem>,
    model: AssetDetailsViewModel,
    showDialog: (DialogData) -> Unit,
    pickerDialogParams: PickerConfig.DialogParams,
) {
    // The count is list.size, and each position is resolved through list[index]. Keys from
    // ScreenItemKeySelector must be unique within the list, because LazyColumn throws when two
    // items share a key. AssetAttributesListItem returns a function, which is then called with the
    // item scope and the index.
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Items are keyed by ScreenItemKeySelector; each kind of item is drawn by AssetAttributesListItem.
        items(list.size, key = { ScreenItemKeySelector(list[it]) }) { index ->
            AssetAttributesListItem(list, pickerDialogParams, controller, showDialog, model)(this, index)
        }
    }
}

@Composable
internal fun LinkedIssue(issue: AssetIssue, onClick: (AssetIssue) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    bounded = true,
                    color = MaterialTheme.colorScheme.onSurface
                ),
                onClick = { onClick(issue) }
            ),
    ) {
        Column(
            modifier = Modifier
                .padding(top = 10.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                UrlImage(url = issue.priority.iconUrl, contentDescription = "${issue.key} priority",
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop)
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weight of 7f makes the key fill the leftover width, so the status badge is
                    // pushed to the end of the row.
                    Text(
                        modifier = Modifier
                            .padding(start = 6.dp, end = 8.dp)
                            .weight(7f),
                        text = issue.key,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The status name is upper-cased, and the colour is given by name for
                    // StatusView to render.
                    StatusView(statusText = issue.status.upperCaseName, statusColorValue = issue.status.colorName)
                }
            }
            // Long titles are cut off with an ellipsis after three lines, which keeps row heights
            // bounded.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .padding(vertical = 2.dp),
                text = issue.title,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            DefaultDivider(modifier = Modifier.padding(top = 10.dp))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun References(
    map: ImmutableMap<ReferenceType, List<Asset>>,
    type: AssetDetailsViewModel.ScreenItem.References.Type,
    controller: NavHostController,
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp),
    ) {
        Row(modifier = Modifier
            .padding(top = 12.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically)
        {
            // Outbound gets the arrow_stop icon and inbound gets arrow_start. The label and the
            // icon are chosen by the same comparison.
            HeaderText(text = if (type == AssetDetailsViewModel.ScreenItem.References.Type.Outbound) "Outbound references" else "Inbound references",
                modifier = Modifier.padding(end = 4.dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 14.sp
                )
            )
            Icon(
                painter = painterResource(id = if (type == AssetDetailsViewModel.ScreenItem.References.Type.Outbound) R.drawable.ic_arrow_stop else R.drawable.ic_arrow_start),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }

        // Each entry has a ReferenceType key and a list of assets as its value.
        map.forEach {
            Column {
                Row(
                    modifier = Modifier.padding(top = 8.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HeaderText(text = it.key.name, modifier = Modifier.padding(end = 4.dp))
                    // Fall back to the theme color when the reference type color can't be parsed
                    val color = try {
                        // parseColor accepts forms such as "#FF0000" or "#80FF0000" with alpha,
                        // which gives opaque or half-transparent red. Text it cannot parse throws,
                        // and that lands in the catch.
                        Color(AndroidColor.parseColor(it.key.color))
                    } catch (e: Exception) {
                        MaterialTheme.colorScheme.onBackground
                    }
                    Icon(
                        painter = painterResource(
                            id = if (type == AssetDetailsViewModel.ScreenItem.References.Type.Outbound) R.drawable.ic_arrow_right_alt else R.drawable.ic_arrow_left_alt,
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = color,
                    )
                }
                // FlowRow wraps the chips onto new lines when they don't fit the width.
                FlowRow(
                    modifier = Modifier.padding(end = 16.dp)
                ) {
                    it.value.forEach { obj ->
                        ReferencedObjectValue(obj, { referencedAsset ->
                            controller.navigate("assetDetails/${referencedAsset.workspaceId}/${referencedAsset.id}")
                        })
                    }
                }
            }
        }
        DefaultDivider(modifier = Modifier.padding(top = 10.dp))
    }
}


@Composable
internal fun AssetAttachments(container: AssetDetailsViewModel.ScreenItem.AttachmentsContainer, onClick: (AttachmentData) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp),
    ) {
        HeaderText(text = stringResource(id = R.string.attachments),
            modifier = Modifier.padding(top = 10.dp, end = 16.dp, bottom = 8.dp)
        )
        Attachments(container.attachments, onClick)
        DefaultDivider(modifier = Modifier.padding(top = 10.dp))
    }
}

@Composable
internal fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 14.sp
    ),
) {
    Text(
        modifier = modifier,
        text = text,
        style = style,
    )
}
