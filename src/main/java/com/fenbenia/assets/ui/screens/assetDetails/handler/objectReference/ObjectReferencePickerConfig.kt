/*
 * Supplies the picker that lets a user choose an asset as the value of an object-reference
 * attribute. setData stores the attribute, and getValues later reads its referenced type,
 * child-type flag and QL query to filter the repository search. Each emitted result is reduced to
 * its asset list. Rows show the asset's avatar and label, and a picked asset becomes an AssetValue
 * keyed by its object key.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.Asset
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

class ObjectReferencePickerConfig @Inject constructor(private val assetDetailsRepository: AssetDetailsRepository) :
    AssetAttributePickerConfig<Asset>() {

    protected var attribute: AssetTypeAttribute? = null


    /**
     * The whole asset is kept as referencedObject, so the value carries more than its key and
     * label.
     */
    override fun toAssetValue(value: Asset): AssetValue =
        AssetValue.empty(value.objectKey, value.label, referencedObject = value)

    override fun valueOf(value: Asset): String = value.label

    fun setData(
        scope: CoroutineScope,
        sheetState: SheetState,
        onOpenDialog: (data: DialogData) -> Unit,
        attribute: AssetTypeAttribute
    ) {
        super.setData(scope, sheetState, onOpenDialog)
        this.attribute = attribute
    }

    override suspend fun getValues(workspaceId: String, query: String): Flow<List<Asset>> {
        // With no attribute set, the search runs with an empty type id, an empty query and
        // children excluded.
        val objectTypeId = attribute?.referenceObjectTypeId ?: ""
        val includeChild = attribute?.includeChildObjectTypes ?: false
        val ql = attribute?.qlQuery ?: ""
        return assetDetailsRepository.getObjectReferences(workspaceId, objectTypeId, includeChild, ql, query)
            .map { result ->
                (result as? Result.Success)?.data ?: emptyList()
            }
    }

    @Composable
    override fun ValueRow(item: Asset, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        DefaultPickerRow(
            item.avatar?.url,
            item.label,
            selected,
            onClickEnabled,
            selectable,
            isMultiselect()
        ) {
            super.onSelectionChanged(item)
        }
    }
}
