/*
 * Serves project components as a cache-then-network flow and sends create, update and delete
 * straight to the remote source. getProjectComponents may emit a cached list first, then always
 * fetches remotely. It emits the remote result mapped to data records, or the remote error
 * unchanged. The local source stores DTOs, so every emission goes through ProjectComponentsMapper.
 */
package net.obrino.jiraconnectandroid.project.components.data

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData
import net.obrino.jiraconnectandroid.project.components.data.local.ProjectComponentsLocalDataSource
import net.obrino.jiraconnectandroid.project.components.data.remote.ProjectComponentsRemoteDataSource
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentDto

import retrofit2.HttpException

class ProjectComponentsRepositoryImpl @Inject constructor(
    private val remote: ProjectComponentsRemoteDataSource,
    private val local: ProjectComponentsLocalDataSource,
    private val mapper: ProjectComponentsMapper
) : ProjectComponentsRepository {

    /**
     * With forceUpdate false and a cached list present, collectors get two emissions: the cached
     * list marked fromCache, then the remote result. Otherwise they get only the remote result.
     */
    override suspend fun getProjectComponents(
        projectIdOrKey: String,
        forceUpdate: Boolean
    ): Flow<Result<List<ProjectComponentData>>> = flow {
        // Cached components are emitted first unless a refresh is forced
        local.getProjectComponents(projectIdOrKey)?.let { cachedData ->
            if (!forceUpdate) {
                emit(Result.success(cachedData.map { projectComponentDto ->
                    mapper.mapToData(projectComponentDto)
                }, fromCache = true))
            }
        }
        val result = remote.getProjectComponents(projectIdOrKey)
        if(result is Result.Error) {
            if(result.error is HttpException && result.error.code() in 200..299 && List::class == Unit::class) {
                local.setProjectComponents(projectIdOrKey, Result.success(Unit as List<ProjectComponentDto>).data)
            }
        }
        // A successful fetch replaces the cached list before it is emitted, so the next non-forced
        // call starts from this response.
        if(result is Result.Success)
            local.setProjectComponents(projectIdOrKey, result.data)
        emit(
            when (result) {
                is Result.Success ->  Result.Success(result.data.map { projectComponentDto ->
                    mapper.mapToData(
                        projectComponentDto
                    )
                })
                is Result.Error       -> result
            }
        )
    }

    /**
     * The lead is converted to a DTO only when present, and the assignee type is sent as its enum
     * constant name.
     */
    override suspend fun updateComponent(data: ProjectComponentData): Result<Unit> = remote.updateComponent(data.id,data.name, data.description, data.lead?.let { mapper.mapUserDataToDto(it) } , data.assigneeType.name, data.project)
    override suspend fun deleteComponent(id: String): Result<Unit> = remote.deleteComponent(id)

    override suspend fun createComponent(data: ProjectComponentData): Result<Unit> = remote.createComponent(
        data.name, data.description, data.lead?.let { mapper.mapUserDataToDto(it) }, data.assigneeType.name, data.project
    )

}
