/*
 * Builds the data for a project picker by joining flows from the project, board and service-desk
 * repositories. `projects` marks each project with its matching service desk. `metadataMap` groups
 * each board under the project its literal resolves to, and `projectItems` lists every project
 * followed by boards that are not single-project boards. `getMetaData` turns a selected item into
 * board id strings using that map. The refresh functions only delegate to the repositories, whose
 * flows then emit again into these combinations.
 */
package net.obrino.jiraconnectandroid.project.picker.project

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.ServiceDeskItemModel
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.project.picker.BoardModel
import net.obrino.jiraconnectandroid.project.picker.ProjectItem
import net.obrino.jiraconnectandroid.project.picker.ProjectModel

class ProjectsInteractor @Inject constructor(
    private val projectsRepository: ProjectRepositoryImpl,
    private val boardsRepository: BoardRepositoryImpl,
    private val serviceDeskRepository: ServiceDeskRepositoryImpl
) {
    private val serviceDesk = serviceDeskRepository.getServiceDeskItems()
    val projects: Flow<List<ProjectModel>> = projectsRepository.getProjects().combine(serviceDesk) { projectList, serviceDeskItems ->
        projectList.map { project ->
            val serviceDeskItem: ServiceDeskItemModel? = serviceDeskItems.firstOrNull {
                // When several service-desk items share a project id, only the first in the list
                // is used.
                it.projectId == project.id
            }
            // The same project instances are mutated and returned, so these fields are reassigned
            // on every emission of either flow.
            project.serviceDeskKey = serviceDeskItem?.key
            project.serviceDeskId = serviceDeskItem?.id?.intvalue
            // With no match, key and id become null and the flag false.
            project.isServiceDesk = serviceDeskItem != null
            project
        }
    }

    private val boards: Flow<List<BoardModel>> = boardsRepository.getBoards()

    val metadataMap: Flow<Map<ProjectModel, List<BoardModel>>> = projects.combine(boards) { projectList, boardList ->
        val map = mutableMapOf<ProjectModel, List<BoardModel>>()
        boardList.forEach { board: BoardModel ->
            val literal = board.getSingleProjectLiteral()
            // Match the board's project literal by id, then key, then any project key (ignoring case), then name
            val matchingProject = projectList.firstOrNull { p -> p.id.stringvalue == literal }
                ?: projectList.firstOrNull { p -> p.key == literal }
                ?: projectList.firstOrNull { p -> p.projectKeys?.containsIgnoreCase(literal) == true }
                ?: projectList.firstOrNull { p -> p.name == literal }

            // Boards whose literal matches no project are left out of the map.
            matchingProject?.let {
                // Lists keep board order, e.g. boards b1 then b2 matching project P give P to [b1,
                // b2].
                map[it] = map[it].orEmpty().toMutableList().apply { add(board) }
            }
        }
        map.toMap()
    }

    val projectItems: Flow<List<ProjectItem>> =
        projects.combine(boards) { projectsList: List<ProjectModel>, boardList: List<BoardModel> ->
            LogUtilities.log("Projects list = $projectsList\nboards list = $boardList")
            // Single-project boards are omitted here; selecting their project yields their ids
            // through the map.
            projectsList + boardList.filter { !it.isSingleProjectBoard }
        }

    fun getMetaData(item: ProjectItem, metaData: Map<ProjectModel, List<BoardModel>>): List<String> =
        when (item) {
            is BoardModel -> arrayListOf(item.id.stringvalue)
            is ProjectModel -> metaData[item]?.map { it.id.stringvalue } ?: emptyList()
            else -> {
                LogUtilities.log("ERROR - unsupported item selected")
                emptyList()
            }
        }

    suspend fun refreshBoards(): Result<Unit> = boardsRepository.refreshItems()
    suspend fun refreshProjects(): Result<Unit> = projectsRepository.refreshItems()
    suspend fun refreshServiceDeskItems(): Result<Unit> = serviceDeskRepository.refreshItems()

    /**
     * A null `another` matches nothing, since `equals` against null returns false.
     */
    private fun List<String>.containsIgnoreCase(another: String?) =
        any { it.equals(another, ignoreCase = true) }
}
