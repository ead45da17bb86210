/*
 * Provides the asset-schema version of a value picker: it loads a workspace's schemas from the
 * repository, filters them by a search query and draws each one as a row with an icon, the name
 * and a selection control. getDialogData wraps SchemaDialogContent. On first composition, that
 * content seeds the initial selection, wires the sheet and dialog-action callbacks and requests
 * items on vmScope. The results come back through the inherited flow. vmScope must be assigned
 * before the dialog content is composed, because reading the lateinit property unassigned throws.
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
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class AssetSchemaPickerConfig @Inject constructor(
	private val assetsRepository: AssetsRepository
) : AssetValuePickerConfig<AssetSchema>() {
	/**
	 * The item loading in SchemaDialogContent is launched here rather than in the LaunchedEffect's
	 * own coroutine, so that work is not tied to the effect's scope.
	 */
	lateinit var vmScope: CoroutineScope

	override fun valueOf(value: AssetSchema): String = value.name
	override suspend fun getValues(workspaceId: String, query: String): Flow<List<AssetSchema>> {
		// A missing result (dataOrNull giving null) becomes an empty list, so the picker shows no
		// rows instead of an error.
		return assetsRepository.getSchemaObjects(workspaceId).map { it.dataOrNull() ?: listOf() }.map {
			// A blank query keeps every schema. Otherwise the match is a case-insensitive
			// substring test on either key or name, e.g. query "hr" keeps a schema named "HR
			// Assets" or keyed "HRA".
			it.filter { query.isBlank() || it.objectSchemaKey.contains(query, true) || it.name.contains(query, true) }
		}
	}

	@Composable
	override fun ValueRow(item: AssetSchema, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
		// Tapping anywhere on the row toggles the item through onSelectionChanged, unless
		// onClickEnabled is false.
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
			modifier = Modifier.clickable(enabled = onClickEnabled, onClick = {
				onSelectionChanged(item)
			})
		) {
			Spacer(modifier = Modifier.width(18.dp))
			Row(verticalAlignment = Alignment.Top) {
				Icon(
					modifier = Modifier
						.size(22.dp)
						.align(Alignment.Top),
					painter = painterResource(id = R.drawable.ic_schema),
					tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
					contentDescription = "object schema",
				)
				Spacer(modifier = Modifier.width(10.dp))
			}
			Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
				Row(
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.Top,
					modifier = Modifier.fillMaxWidth()
				) {
					// A weight of 9 against the trailing icon's weight of 1 gives the name about
					// nine tenths of the remaining width.
					Text(
						text = item.name,
						modifier = Modifier
							.padding(vertical = 16.dp)
							.weight(9f),
						style = MaterialTheme.typography.bodyLarge.copy(
							color = MaterialTheme.colorScheme.onPrimaryContainer,
							fontSize = 16.sp,
						)
					)
					// In selectable mode the icon only shows the check state. In multiselect mode
					// a cancel icon instead removes the item through the same onSelectionChanged.
					// Otherwise the row has no trailing control.
					if (selectable) {
						SelectableIcon(
							isSelected = selected,
							modifier = Modifier
								.padding(end = 18.dp)
								.weight(1f)
								.size(26.dp)
								.align(Alignment.CenterVertically),
						)
					} else if (isMultiselect()) {
						Icon(
							modifier = Modifier
								.padding(end = 18.dp)
								.size(26.dp)
								.align(Alignment.CenterVertically)
								.weight(1f)
								.clickable(onClick = {
									onSelectionChanged(item)
								}),
							painter = painterResource(id = R.drawable.ic_cancel),
							tint = MaterialTheme.colorScheme.onBackground,
							contentDescription = "deselect",
						)
					}
				}
				DefaultDivider(modifier = Modifier)
			}
		}
	}

	@Composable
	private fun SchemaDialogContent(
		schema: AssetSchema?,
		params: PickerConfig.DialogParams,
		dialogActionListener: (PickerConfig.DefaultAction) -> Unit,
		onDone: (List<AssetSchema>) -> Unit,
	) {
		val values = flow.collectAsState()
		val scope = rememberCoroutineScope()
		// Keyed on Unit, so the setup runs once when the content enters composition and not on
		// each recomposition.
		LaunchedEffect(Unit) {
			vmScope.launch {
				// With a null schema nothing is preselected, and requestItems below receives an
				// empty workspace id.
				if (schema != null) {
					setInitialSelection(listOf(schema))
				}
				setData(
					coroutineScope = scope,
					sheetState = params.sheetState
				) { openDialogAction -> dialogActionListener(PickerConfig.DefaultAction.OnOpenDialog(openDialogAction)) }
				requestItems(schema?.workspaceId ?: "")
			}
		}
		// The handler logs the chosen list, then dismisses the dialog before handing the selection
		// to the caller's onDone.
		onDoneSelection {
			LogUtilities.log("asset schema selected $it")
			dismiss()
			onDone(it)
		}
		// The title is null when no schema was passed in. The rows come from the current value of
		// the collected flow.
		Content(
			title = schema?.name,
			initialSelection = schema?.let { listOf(it) }?.toImmutableList() ?: persistentListOf(),
			items = values.value)
	}

	override fun getDialogData(
		schema: AssetSchema?,
		dialogParams: PickerConfig.DialogParams,
		dialogActionListener: (PickerConfig.DefaultAction) -> Unit,
		onDone: (List<AssetSchema>) -> Unit,
	): DialogData {
		return DialogData(
			content = { SchemaDialogContent(schema, dialogParams, dialogActionListener, onDone) },
			dialogTopBar = { Text(text = "Assets  ") },
		)
	}

}
