/*
 * Supplies the asset attribute picker with user groups: a query search returns groups as name-only
 * AssetGroup values, a picked group becomes an AssetValue, and each one is drawn as a default
 * picker row whose clicks go back to the base class's onSelectionChanged.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.group

import androidx.compose.runtime.Composable
import com.fenbenia.assets.ui.entity.attribute.AssetGroup
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetAttributePickerConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.network.utils.dataOrNull
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.repository.user.GroupsRepository

class GroupsPickerConfig @Inject constructor(
    private val groupsRepository: GroupsRepository,
) : AssetAttributePickerConfig<AssetGroup>() {

    /**
     * Ignores workspaceId and searches by query alone; when the repository result holds no data,
     * this emits an empty list instead of failing.
     */
    override suspend fun getValues(
        workspaceId: String,
        query: String
    ): Flow<List<AssetGroup>> = groupsRepository.findGroups(query).map { groups ->
        groups.dataOrNull()?.map { AssetGroup(it.name) } ?: emptyList()
    }

    /**
     * The group name fills both leading AssetValue arguments and is also wrapped in a fresh
     * AssetGroup.
     */
    override fun toAssetValue(value: AssetGroup) = AssetValue.empty(value.name, value.name, group = AssetGroup(value.name))

    override fun valueOf(value: AssetGroup) = value.name

    @Composable
    override fun ValueRow(
        item: AssetGroup,
        selected: Boolean,
        onClickEnabled: Boolean,
        selectable: Boolean,
    ) {
        val title = item.name
        DefaultPickerRow(
            null,
            label = title,
            selected = selected,
            onClickEnabled = onClickEnabled,
            selectable = selectable,
            isMultiselect = isMultiselect(),
            onSelectionChanged = {
                onSelectionChanged(item)
            }
        )
    }
}
