/*
 * Serves the project list and project templates by combining a local cache with remote calls. The
 * flows from getProjects and getProjectsList first emit whatever the cache holds, then follow the
 * replaying shared flow _items. refreshItems fills _items after a successful remote fetch and
 * writes the same list back to the cache. getProjectByKey uses the cache if it holds the key and
 * refreshes otherwise. The issue type, field and create calls go straight to the remote source.
 */
package net.obrino.jiraconnectandroid.project.picker.project

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectTemplateData
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateMapper
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateTypeDto
import net.obrino.jiraconnectandroid.project.picker.ProjectModel
import net.obrino.jiraconnectandroid.project.picker.project.data.ProjectMapper
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ProjectLocalDataSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ProjectRemoteDataSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ProjectDto

import retrofit2.HttpException

class ProjectRepositoryImpl @Inject constructor(
    private val remote: ProjectRemoteDataSource,
    private val local: ProjectLocalDataSource,
    internal val mapper: ProjectMapper,
    private val templatesMapper: ProjectTemplateMapper
) : ProjectRepository {

    /**
     * Keeps the last list for a collector that subscribes after the refresh (the cached read comes
     * first and may outlast the network call).
     */
    private val _items =
        MutableSharedFlow<List<ProjectDto>>(replay = 1)


    /**
     * Cold flow: each collection reads the cache again, and a null cache emits nothing, so a
     * concatenation built on it moves straight on to _items.
     */
    private val localFlow: Flow<List<ProjectDto>> = flow {
        local.getProjects()?.let { emit(it) }
    }

    internal fun getProjects(): Flow<List<ProjectModel>> {
        val itemsFlow: Flow<List<ProjectDto>> = _items

        // flattenConcat runs localFlow to completion before subscribing to _items, which never
        // completes, so collectors keep receiving later refreshes. Example: with 3 cached projects
        // and a refresh that returned 5, a collector sees the list of 3 and then the list of 5.
        return flowOf(
            localFlow,
            itemsFlow
        )
            .flattenConcat().map { it.map { projectInfoDto -> mapper.toModel(projectInfoDto) } }
    }

    /**
     * On success the list goes into the replay cache before it is persisted. An error is returned
     * unchanged and leaves both _items and the local cache as they were.
     */
    internal suspend fun refreshItems(): Result<Unit> {
        when (val result = remote.getProjects()) {
            is Result.Success -> {
                LogUtilities.log("GET Projects success")
                _items.emit(result.data)
                local.setProjects(result.data)
                return Result.success()
            }

            is Result.Error -> {
                LogUtilities.log("GET Projects Error ${result.error?.message}")
                return result
            }
        }
    }

    suspend fun getProjectIssueTypes(key: String) = remote.getIssueTypes(key)

    suspend fun getProjectIssueFields(project: String, issueType: String) =
        remote.getProjectIssueFields(project, issueType)

    /**
     * Bypasses both the cache and _items, so nothing fetched here is stored.
     */
    suspend fun getProjectsResult() = remote.getProjects()

    /**
     * The refresh finishes before the flow is built and its result is ignored. On success the
     * replay already holds the fresh list, and on failure only the cached list or an earlier
     * replay is seen.
     */
    override suspend fun getProjectsList(): Flow<List<ProjectData>> {
        refreshItems()
        val itemsFlow = _items

        return flowOf(
            localFlow,
            itemsFlow
        )
            .flattenConcat().map { it.map { projectInfoDto -> mapper.toData(projectInfoDto) } }
    }

    /**
     * The cache is read once here for the check and again when the returned localFlow is
     * collected. Example: with keys A and B cached, a request for C triggers a refresh.
     */
    override suspend fun getProjectByKey(key: String): Flow<ProjectData?> {
        // Use the cached projects only if they contain the key, otherwise refresh from remote
        val flow = if (localFlow.firstOrNull()?.any { it.key == key } == true) {
            localFlow
        } else {
            refreshItems()
            // Emits null for a refreshed list that still lacks the key, or when no list was ever fetched.
            if (_items.replayCache.isEmpty()) flowOf(emptyList<ProjectDto>()) else _items
        }
        // Takes the first project whose key matches, or null if none matches.
        val mapped = flow.map { items ->
            items.firstOrNull { it.key == key }?.let { mapper.toData(it) }
        }
        return mapped
    }

    /**
     * When force is false the call does nothing.
     */
    override suspend fun updateProjectsList(force: Boolean) {
        if (force) {
            refreshItems()
        }
    }

    /**
     * Cold flow, so every collection calls the remote source again. A collector gets one or two
     * emissions: the cached templates (marked with true) if present, then the remote result.
     */
    override suspend fun getProjectTemplates(): Flow<Result<List<ProjectTemplateData>>> {
        return flow {

            val cached = local.getProjectTemplates()?.map { templatesMapper.mapToData(it) }
            if (cached != null) {
                emit(Result.success(cached, true))
            }

            val remoteData = remote.getProjectTemplates()

            // An error with a 2xx status code is treated as an empty body
            if (remoteData is Result.Error) {
                (remoteData.error as? HttpException)?.code()
                    ?.takeIf { it in 200..299 && List::class == Unit::class }
                    ?.let {
                        @Suppress("UNCHECKED_CAST")
                        Result.success(Unit as List<ProjectTemplateTypeDto>)
                    }
                    ?.let { local.setProjectTemplates(it.data) }
            }


            // The raw DTOs are persisted before they are mapped for emission.
            if (remoteData is Result.Success) {
                local.setProjectTemplates(remoteData.data)
            }


            val mappedResponse =
                when (remoteData) {
                    is Result.Success -> Result.Success(remoteData.data.map { templatesMapper.mapToData(it) })
                    is Result.Error -> remoteData
                }


            emit(mappedResponse)
        }
    }

    override suspend fun createProject(
        projectName: String, key: String, template: TemplateData
    ): Result<Unit> {
        // The template is mapped to its DTO form and the remote result is returned as is; the
        // project list is not refreshed afterwards.
        return remote.createProject(projectName, key, templatesMapper.mapToDto(template))
    }


}
