/*
 * Project picker for asset attributes. getValues passes the repository's project list and the
 * query to ProjectPickerValuesFlow. toAssetValue turns a picked project into an AssetValue, and
 * each row shows the project's avatar and name.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.project

import androidx.compose.runtime.Composable
import com.fenbenia.assets.ui.entity.attribute.AssetProject
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetAttributePickerConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository

/**
 * Picks Jira projects for a Project attribute. The workspace plays no part: the cached project
 * list is filtered by the query.
 */
class ProjectPickerConfig @Inject constructor(
    private val projectRepository: ProjectRepository
) : AssetAttributePickerConfig<AssetProject>() {

    override suspend fun getValues(workspaceId: String, query: String): Flow<List<AssetProject>> =
        ProjectPickerValuesFlow(projectRepository.getProjectsList(), query)

    /**
     * AssetValue.empty receives the project's id and name as its first two arguments, plus the
     * project itself as the named project argument.
     */
    override fun toAssetValue(value: AssetProject) = AssetValue.empty(
        value.id,
        value.name,
        project = value,
    )

    /**
     * The project name serves as the value's text form.
     */
    override fun valueOf(value: AssetProject) = value.name

    @Composable
    override fun ValueRow(item: AssetProject, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        // The label comes from valueOf, so the row text and the value's string form always match.
        DefaultPickerRow(
            avatarUrl = item.avatarUrl,
            label = valueOf(item),
            selected = selected,
            onClickEnabled = onClickEnabled,
            selectable = selectable,
            isMultiselect = isMultiselect(),
            onSelectionChanged = { onSelectionChanged(item) }
        )
    }
}
