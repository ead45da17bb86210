/*
 * Holds the full project list from the repository and the search text in two state flows, and
 * combines them so a change to either re-emits a filtered list of at most 10 projects. start()
 * keeps the list current while it runs, setQuery changes the text, and combineSection builds a
 * header plus clickable rows for a grouped list.
 */
package net.obrino.jiraconnectandroid.home.search.interactor

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.home.search.list.ProjectListItem

class ProjectDataSearchInteractor @Inject constructor(
    private val projectRepository: ProjectRepository
) {

    /**
     * An empty query matches every project, so the first 10 are shown as they come.
     */
    private val searchQuery = MutableStateFlow("")
    private val _projects = MutableStateFlow(listOf<ProjectData>())
    // At most 10 projects whose key or name matches the query
    val projects: Flow<List<ProjectData>> = combine(_projects, searchQuery) { list, query ->
        list
            .filter { query.isEmpty() || it.key.contains(query, ignoreCase = true) || it.name.contains(query, ignoreCase = true)  }
            .take(10)
    }


    /**
     * Suspends while the repository flow emits, and each emitted list replaces the previous one
     * whole.
     */
    suspend fun start() {
        projectRepository.getProjectsList().collect { projects ->
            _projects.value = projects
        }
    }

    suspend fun setQuery(query: String) {
        searchQuery.emit(query)
    }

    fun combineSection(
        projects: List<ProjectData>,
        headerText: String,
        onClickAction: (ProjectData) -> Unit
    ): List<Group> {
        // An empty list also drops the header, so the section vanishes.
        if (projects.isEmpty()) {
            return emptyList()
        } else {
            val dataSection = projects.map { ProjectListItem(it, onClickAction) }

            // The header is placed first; for example, 2 projects give 3 groups.
            return dataSection.addItem(HeaderListItem(headerText), 0)
        }
    }
}
