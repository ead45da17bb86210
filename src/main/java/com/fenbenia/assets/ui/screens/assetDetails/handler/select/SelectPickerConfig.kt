/*
 * Adapts a select-type asset attribute to the shared attribute picker, where each option and value
 * is a plain string. setData stores the attribute whose id getValues sends to the repository, so
 * it should run before values are loaded. Each repository emission becomes one option list.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.select

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetAttributePickerConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.network.utils.Result

class SelectPickerConfig @Inject constructor(
    private val assetDetailsRepository: AssetDetailsRepository,
) : AssetAttributePickerConfig<String>() {

    /**
     * Stays null until setData runs, and getValues then queries with an empty attribute id.
     */
    protected var attribute: AssetTypeAttribute? = null

    @Composable
    override fun ValueRow(item: String, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        // A row click is handled by the base class selection logic, and the multiselect mode comes
        // from the base class too.
        DefaultPickerRow(null, label = item, selected = selected, onClickEnabled = onClickEnabled, selectable = selectable, isMultiselect = isMultiselect(), onSelectionChanged = { super.onSelectionChanged(item) })
    }

    override fun valueOf(value: String) = value
    /**
     * The same option string fills all three AssetValue.empty arguments.
     */
    override fun toAssetValue(value: String) = AssetValue.empty(value, value, value)

    fun setData(
        scope: CoroutineScope,
        sheetState: SheetState,
        onOpenDialog: (DialogData) -> Unit,
        attribute: AssetTypeAttribute
    ) {
        // Base setup runs first, then the attribute used later by getValues is stored.
        super.setData(scope, sheetState, onOpenDialog)
        this.attribute = attribute
    }

    // Failed requests yield an empty option list
    override suspend fun getValues(workspaceId: String, query: String): Flow<List<String>> = assetDetailsRepository.getSelectOptions(workspaceId, attribute?.id ?: "", query).map { result ->
        val data = when (result) {
            is Result.Success -> result.data
            else -> null
        }
        data ?: emptyList()
    }
}
