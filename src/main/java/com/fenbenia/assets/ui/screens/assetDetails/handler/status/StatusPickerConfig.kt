/*
 * Supplies asset statuses to a shared attribute picker, turning each chosen status into an asset
 * value and drawing each row with the status widget. setData must run before getValues, because it
 * stores the attribute whose object schema id and type value ids scope the repository search. Each
 * search emission updates the inherited header message along with the returned list.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.status

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetStatus
import com.fenbenia.assets.ui.entity.attribute.AssetStatusDataContainer
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetAttributePickerConfig

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.network.utils.Result

class StatusPickerConfig @Inject constructor(private val assetDetailsRepository: AssetDetailsRepository) :
    AssetAttributePickerConfig<AssetStatus>() {

    /**
     * Stays null until setData runs; until then getValues searches with a blank schema id and no
     * type value ids.
     */
    protected var attribute: AssetTypeAttribute? = null

    override fun toAssetValue(value: AssetStatus): AssetValue {
        // The status gives the value its id and name, and the whole status object is passed along
        // with them.
        return AssetValue.empty(value.id, value.name, status = value)
    }

    override fun valueOf(value: AssetStatus): String {
        return value.name
    }

    @Composable
    override fun ValueRow(item: AssetStatus, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        val isMultiselect = isMultiselect()
        // A click reports this row's item through the base class's onSelectionChanged.
        AssetStatus(
            item,
            isMultiselect,
            Modifier.padding(start = 16.dp),
            true,
            12.dp,
            selected,
            onClickEnabled,
            selectable
        ) { super.onSelectionChanged(item) }
    }

    fun setData(
        scope: CoroutineScope,
        sheetState: SheetState,
        onOpenDialog: (dialog: DialogData) -> Unit,
        attribute: AssetTypeAttribute
    ) {
        // The base setup runs first, and then the attribute is stored for later searches.
        super.setData(scope, sheetState, onOpenDialog)
        this.attribute = attribute
    }

    override suspend fun getValues(workspaceId: String, query: String): Flow<List<AssetStatus>> {
        val schemaId = attribute?.objectType?.objectSchemaId ?: ""
        // If there is no attribute or no typeValueMulti, an empty list is passed instead of null.
        val typeValueIds: List<String> = attribute?.typeValueMulti ?: emptyList()

        return assetDetailsRepository.searchStatus(workspaceId, schemaId, typeValueIds, query)
            .map { result ->
                // Only a successful result carries data; errors clear the header and yield no statuses
                val container: AssetStatusDataContainer? = (result as? Result.Success)?.data
                headerMessage = container?.header
                container?.statuses ?: emptyList()
            }
    }

}
