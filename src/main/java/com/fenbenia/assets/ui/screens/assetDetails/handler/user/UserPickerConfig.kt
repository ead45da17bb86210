/*
 * Supplies the user picker for an asset attribute: it loads pickable users from the repository,
 * turns a chosen user into an asset value and draws each row. setData should run before getValues,
 * because the attribute it stores supplies the user sources for the search; until then an empty
 * source list is sent.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.user

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetUser
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetAttributePickerConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.network.utils.Result

class UserPickerConfig @Inject constructor(
    private val assetDetailsRepository: AssetDetailsRepository
) : AssetAttributePickerConfig<AssetUser>() {

    /**
     * Null until setData is called; getValues reads it.
     */
    protected var attribute: AssetTypeAttribute? = null

    fun setData(
        scope: CoroutineScope,
        sheetState: SheetState,
        onOpenDialog: (DialogData) -> Unit,
        attribute: AssetTypeAttribute
    ) {
        super.setData(scope, sheetState, onOpenDialog)
        this.attribute = attribute
    }

    override suspend fun getValues(
        workspaceId: String,
        query: String
    ): Flow<List<AssetUser>> {
        // A null attribute or a null typeValueMulti both give an empty source list.
        val userSources = attribute?.typeValueMulti.orEmpty()
        return assetDetailsRepository.getPickableUsers(
            workspaceId,
            userSources,
            query
        )
            .map { if (it is Result.Success) it.data ?: emptyList() else emptyList() }
    }

    /**
     * The label uses only displayName, so it is empty for a user with just a name, unlike valueOf.
     */
    override fun toAssetValue(value: AssetUser) = AssetValue.empty(
        value.key,
        value.displayName ?: "",
        user = value,
    )

    /**
     * A user with no display name but a name shows that name; with neither, an empty label.
     */
    override fun valueOf(value: AssetUser) = value.displayName ?: value.name ?: ""

    @Composable
    override fun ValueRow(item: AssetUser, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        DefaultPickerRow(
            avatarUrl = item.avatarUrl,
            label = valueOf(item),
            selected = selected,
            onClickEnabled = onClickEnabled,
            selectable = selectable,
            isMultiselect = isMultiselect(),
            onSelectionChanged = { super.onSelectionChanged(item) },
        )
    }
}
