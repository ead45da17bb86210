/*
 * Adapts asset lookup to a generic item picker: the form and field context set on the public
 * properties is sent with each search query to the assets repository, results are drawn as avatar
 * rows, and finished selections go back through init's callback. That context must be assigned
 * before any search runs.
 */
package com.fenbenia.adfkit.proforma.picker

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.compose.ui.picker.ItemsPickerConfig
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormChoice

class AssetObjectPicker @Inject constructor(
    private val assetsRepository: AssetsRepository
) : ItemsPickerConfig<AssetInfo>() {

    /**
     * All three lateinit ids must be set before getValues is called, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var issueFormId: String
    lateinit var jiraField: String
    lateinit var jiraFieldConfigId: String
    /**
     * Stays 0 unless assigned; getValues sends it as is.
     */
    var issueId: Int = 0

    @Composable
    fun init(
        selection: List<AssetInfo>,
        sheetState: SheetState,
        minSelection: Int? = null,
        maxSelection: Int? = null,
        header: String?,
        onOpenDialog: (DialogData) -> Unit,
        onDone: (List<AssetInfo>, List<AssetInfo>) -> Unit
    ) {
        // The done callback gets the flow's value at the moment of completion as its first list
        // and the dialog's list as its second.
        initDialog(
            selection = selection,
            sheetState = sheetState,
            minSelection = minSelection,
            maxSelection = maxSelection,
            header = header,
            onOpenDialog = onOpenDialog,
            onDoneSelection = { onDone(flow.value, it) }
        )
    }


    override suspend fun getValues(query: String): Flow<List<AssetInfo>> {
        return assetsRepository.getFormAssetsPickerItems(
            query,
            issueId,
            issueFormId,
            jiraField,
            jiraFieldConfigId
        ).map { result ->
            // Failed requests are shown as an empty list
            val data = when (result) {
                is Result.Success -> result.data
                else -> null
            }
            // Any Result other than Success, not only errors, yields an empty list for that
            // emission.
            data ?: emptyList()
        }
    }

    @Composable
    override fun ValueRow(item: AssetInfo, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        DefaultPickerRow(
            avatarUrl = item.iconUrl,
            label = item.label,
            selected = selected,
            onClickEnabled = onClickEnabled,
            selectable = selectable,
            isMultiselect = isMultiselect(),
            onSelectionChanged = { onSelectionChanged(item) }
        )
    }

    override fun valueOf(value: AssetInfo): String = value.label
}

/**
 * Id and label pass through unchanged and the third argument is always false.
 */
fun AssetInfo.toFormChoice(): FormChoice = FormChoice(id, label, false)
