/*
 * Provides a picker for choosing an asset type, plugged into the generic picker base class through
 * `ValueRow`, `getValues`, `valueOf` and `getDialogData`. `getDialogData` wraps the private dialog
 * composable together with a schema icon. When the dialog first composes, it seeds the selection
 * with the current type, hands the sheet to `setData` and requests items for that type's
 * workspace. Items come from `getValues`, which loads the types of `schemaId` from the repository
 * and filters them by the query. Both `vmScope` and `schemaId` are shared state and must be
 * assigned before the dialog opens.
 */
package com.fenbenia.assets.ui.screens.create.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenbenia.assets.R
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetValuePickerConfig

import javax.inject.Inject

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.network.utils.dataOrNull
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.SelectableIcon
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class AssetTypePickerConfig @Inject constructor(private val assetsRepository: AssetsRepository): AssetValuePickerConfig<AssetType>() {

    /**
     * Must be assigned before the dialog's launched effect runs; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var vmScope: CoroutineScope
    /**
     * When this is null, `getValues` passes an empty string to the repository as the schema id.
     */
    var schemaId: String? = null



    /**
     * The trailing element is chosen in order. A selectable row gets a `SelectableIcon` reflecting
     * `selected`. Otherwise a multiselect picker gets a cancel icon. Otherwise the row has no
     * trailing element.
     */
    @Composable
    override fun ValueRow(item: AssetType, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        Row(
            modifier = Modifier.clickable(enabled = onClickEnabled) {
                onSelectionChanged(item)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(18.dp))

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_schema),
                    contentDescription = "object schema",
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.Top),
                    tint = MaterialTheme.colorScheme.onBackground.copy(0.6f)
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weights split the row 9:1 with the trailing icon. With no icon, the name
                    // fills the whole width.
                    Text(
                        text = item.name,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .weight(9f),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp
                        )
                    )
                    if (selectable) SelectableIcon(
                        selected, modifier = Modifier
                            .padding(end = 18.dp)
                            .weight(1f)
                            .size(26.dp)
                            .align(Alignment.CenterVertically)
                    ) else if (isMultiselect()) {
                        // This cancel icon has its own clickable, so it toggles the item even when
                        // row clicks are disabled.
                        Icon(
                            painter = painterResource(R.drawable.ic_cancel),
                            contentDescription = "deselect",
                            modifier = Modifier
                                .padding(end = 18.dp)
                                .size(26.dp)
                                .align(Alignment.CenterVertically)
                                .weight(1f)
                                .clickable {
                                    onSelectionChanged(item)
                                },
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                }

                DefaultDivider()
            }

        }
    }

    /**
     * The filter runs on every emission from the repository flow, so the list is re-filtered each
     * time the repository emits.
     */
    override suspend fun getValues(workspaceId: String, query: String): Flow<List<AssetType>> {
        // Failed results become an empty list; a blank query keeps every type
        return assetsRepository.getAssetTypes(workspaceId, schemaId ?: "").map {
            it.dataOrNull() ?: emptyList()
        }.map {
            // For example, query "ser" keeps "Server" and "User" but drops "Laptop", and query "
            // " keeps every type.
            it.filter {
                query.isBlank() || it.name.contains(query, ignoreCase = true)
            }
        }
    }

    /**
     * The type name is the text shown for a selected value.
     */
    override fun valueOf(value: AssetType): String {
        return value.name
    }

    @Composable
    private fun SchemaDialogContent(
        type: AssetType?,
        dialogParams: PickerConfig.DialogParams,
        dialogActionListener: (PickerConfig.DefaultAction) -> Unit,
        onDone: (List<AssetType>) -> Unit
    ) {

        // Collecting `flow` as state recomposes `Content` whenever a new list arrives.
        val values = flow.collectAsState()


        val coroutineScope = rememberCoroutineScope()
        // With a `Unit` key this runs once per entry into composition. The work is launched on
        // `vmScope`, so leaving composition does not cancel it.
        LaunchedEffect(Unit) {

            vmScope.launch {
                // The initial selection is set before data and items are requested, so the current
                // type is preselected.
                type?.let {setInitialSelection(listOf(it))}

                // The composable's own scope and sheet state go to `setData`, whose callback
                // forwards the dialog to the listener as `OnOpenDialog`.
                setData(coroutineScope, dialogParams.sheetState) {dialog ->
                    dialogActionListener(PickerConfig.DefaultAction.OnOpenDialog(dialog))
                }


                // Items are requested for the current type's workspace, or for an empty workspace
                // id when there is no type.
                requestItems(type?.workspaceId ?: "")
            }


        }

        // This is registered on every recomposition. On completion it logs the choice, dismisses
        // the dialog, then passes the chosen list to `onDone`.
        onDoneSelection {
            LogUtilities.log("asset type selected " + it)
            dismiss()
            onDone(it)
        }

        // Without a current type, `Content` gets a null name and an empty persistent list.
        Content(type?.name, type?.let { listOf(it).toImmutableList() } ?: persistentListOf(), values.value)


    }

    override fun getDialogData(
        schema: AssetType?,
        dialogParams: PickerConfig.DialogParams,
        dialogActionListener: (PickerConfig.DefaultAction) -> Unit,
        onDone: (List<AssetType>) -> Unit
    ): DialogData {
        // The first lambda is the dialog body and the second is its header icon.
        return DialogData(
            {
                SchemaDialogContent(
                    schema,
                    dialogParams,
                    dialogActionListener, onDone
                )
            },
        { Icon(painter = painterResource(R.drawable.ic_schema), null, Modifier.size(22.dp)) })
    }
}
