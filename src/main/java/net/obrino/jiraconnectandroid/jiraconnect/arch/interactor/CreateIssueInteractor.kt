/*
 * Supplies data for issue creation from two repositories: the server's major version, the project
 * list, a project's issue types and the fields for a project and issue type. Each method returns
 * the repository's Result; the project and issue type lists are turned into JSON strings with the
 * injected Moshi inside map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl
import net.obrino.jiraconnectandroid.project.picker.project.ProjectRepositoryImpl
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueFieldDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueTypeDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ProjectDto

class CreateIssueInteractor @Inject constructor(
    private val projectRepository: ProjectRepositoryImpl,
    private val createIssueRepository: JiraInstanceInfoRepositoryImpl,
    private val moshi: Moshi
) {

    /**
     * Keeps only the first entry of versionNumbers, so [8, 20, 1] yields 8; first() throws
     * NoSuchElementException if the list is empty.
     */
    suspend fun getServerVersion() = createIssueRepository.getServerInfo().map {
        val versionNumbers: List<Int> = it.versionNumbers
        versionNumbers.first()
    }

    suspend fun getProjectsJson() = projectRepository.getProjectsResult()
        .map {
            // Moshi needs the full List<ProjectDto> type, because the element type is erased at
            // runtime and is needed to pick the element adapter.
            val type = Types.newParameterizedType(List::class.java, ProjectDto::class.java)
            val jsonAdapter = moshi.adapter<List<ProjectDto>>(type)
            jsonAdapter.toJson(it)
        }

    suspend fun getIssueTypesJson(key: String) = projectRepository.getProjectIssueTypes(key)
        .map {
            val type = Types.newParameterizedType(List::class.java, IssueTypeDto::class.java)
            val jsonAdapter = moshi.adapter<List<IssueTypeDto>>(type)
            jsonAdapter.toJson(it)
        }

    /**
     * Unlike the two JSON methods, this returns the field DTOs as they come from the repository.
     */
    suspend fun getIssueField(project: String, issueType: String): Result<List<IssueFieldDto>> {
        return projectRepository.getProjectIssueFields(project, issueType)
    }
}
