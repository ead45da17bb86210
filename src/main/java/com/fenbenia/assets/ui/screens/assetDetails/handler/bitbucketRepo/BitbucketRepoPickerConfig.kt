/*
 * Configures the picker for Bitbucket repository attributes. getValues loads repositories matching
 * a query, and ValueRow draws each one with its avatar and name. Tapping a row hands that
 * repository to the base class's selection handler, and toAssetValue turns the chosen repository
 * into an AssetValue.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo

import androidx.compose.runtime.Composable
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.attribute.AssetBitbucketRepo
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetAttributePickerConfig
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BitbucketRepoPickerConfig @Inject constructor(
    private val assetDetailsRepository: AssetDetailsRepository,
) : AssetAttributePickerConfig<AssetBitbucketRepo>() {
    /**
     * Each Result the repository emits becomes one list. Any non-success result yields an empty
     * list, so a failed load shows no rows instead of ending the flow with an error.
     */
    override suspend fun getValues(
        workspaceId: String,
        query: String,
    ): Flow<List<AssetBitbucketRepo>> =
        assetDetailsRepository.getBitbucketRepositories(workspaceId, query)
            .map { result ->
                if (result is Result.Success) {
                    result.data
                } else {
                    emptyList()
                }
            }

    /**
     * Uses the repo's id and name, and keeps the whole repo in bitbucketRepo so display code can
     * later show its avatar.
     */
    override fun toAssetValue(value: AssetBitbucketRepo): AssetValue = AssetValue.empty(
        value.id,
        value.name,
        bitbucketRepo = value,
    )

    override fun valueOf(value: AssetBitbucketRepo): String = value.name

    @Composable
    override fun ValueRow(
        item: AssetBitbucketRepo,
        selected: Boolean,
        onClickEnabled: Boolean,
        selectable: Boolean,
    ) {
        // Whether the row is multi-select comes from the base config's isMultiselect().
        DefaultPickerRow(
            item.avatarUrl,
            item.name,
            selected,
            onClickEnabled,
            selectable,
            isMultiselect(),
            { super.onSelectionChanged(item) }
        )
    }
}
