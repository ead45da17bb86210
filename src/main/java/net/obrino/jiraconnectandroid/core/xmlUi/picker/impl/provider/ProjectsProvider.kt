/*
 * Supplies project items to a picker by reading the repository's project list flow directly. It
 * refreshes that list through the repository and passes force along. Filtering by query happens
 * locally against each project's key and name.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

import com.xwray.groupie.Group
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem

class ProjectsProvider @Inject constructor(
    private val projectRepository: ProjectRepository
) : Provider<ProjectData>() {

    override suspend fun getItemsFlow() = projectRepository.getProjectsList()

    override suspend fun update(force: Boolean) {
        projectRepository.updateProjectsList(force)
    }

    override suspend fun convertToGroup(item: ProjectData, selected: Boolean): Group {
        return PickerListItem(
            id = item.id,
            text = item.name,
            imageUrl = item.avatarUrls?.iconUrl,
            isSelected = selected
        ) { selectedItemId, becameSelected ->
            onSelectionChanged(_items.first { it.id == selectedItemId }, becameSelected)
        }
    }

    /**
     * Case-insensitive substring match: query "ap" accepts key "APP" or name "Mapping".
     */
    override fun isItemValid(query: String, it: ProjectData) =
        it.key.contains(query, true) || it.name.contains(query, true)

}
