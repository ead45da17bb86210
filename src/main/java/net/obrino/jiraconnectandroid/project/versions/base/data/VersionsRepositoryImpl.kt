/*
 * Implements the project versions repository on top of a local cache, a remote source and the
 * mapper. getVersions returns a flow that may first emit cached data and then always emits the
 * remote result. Successful remote data is written back to the cache along the way. Create, update
 * and delete go straight to the remote source and never touch the cache.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.project.versions.base.data.local.VersionsLocalDataSource
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.VersionsRemoteDataSource
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.VersionDto
import retrofit2.HttpException

class VersionsRepositoryImpl @Inject constructor(
    private val remote: VersionsRemoteDataSource,
    private val local: VersionsLocalDataSource,
    private val mapper: VersionsMapper,
) : ProjectVersionsRepository {
    override suspend fun getVersions(
        projectKey: String,
        forceUpdate: Boolean
    ): Flow<Result<List<VersionData>>> {
        return flow {
            // The cache is read even when forceUpdate is true, but its data is emitted only when
            // it is present and the update is not forced. A collector can therefore receive two
            // emissions: cached, then remote.
            local.getProjectVersions(projectKey).let { localData ->
                if (localData != null && !forceUpdate) {
                    emit(
                        Result.success(
                            localData.map(mapper::mapToData),
                            // Local data is only returned if it exists and
                            // forceUpdate is false, so isCached is true
                            fromCache = true,
                        )
                    )
                }
            }

            remote.getProjectVersions(projectKey)
                .also { result ->
                    if (
                        result is Result.Error &&
                        (result.error as? HttpException)?.code() in 200..299 &&
                        // Type that we want to return
                        List::class == Unit::class
                    ) {
                        // A successful empty response is only stored when the expected type is Unit
                        Result.success(Unit as List<VersionDto>).let {
                            local.setProjectVersions(projectKey, it.data)
                        }
                    }
                }
                .also { result ->
                    if (result is Result.Success) {
                        // Only a successful fetch replaces the cache, so a failed request leaves
                        // the earlier cached list in place.
                        local.setProjectVersions(projectKey, result.data)
                    }
                }
                .let { result ->
                    when (result) {
                        is Result.Success -> Result.Success(result.data.map {
                            // The cache stores DTOs, and mapping to VersionData happens on the way
                            // out, for both cached and fresh results.
                            mapper.mapToData(it)
                        })

                        is Result.Error -> result
                    }
                }.run {
                    // The remote result is always emitted, whether success or error. This happens
                    // even after cached data was sent, so an error can follow a cached success.
                    emit(this)
                }
        }
    }

    override suspend fun deleteVersion(id: String): Result<Unit> {
        // Deletion does not remove the version from the cache. A later getVersions call still
        // emits the cached list first, and the list is only refreshed once the remote fetch
        // succeeds.
        return remote.deleteVersion(id)
    }

    override suspend fun updateVersion(data: VersionData): Result<Unit> {
        // Blank ISO dates are sent as null rather than as blank text. For example, a release date
        // with iso "2023-04-09" is sent unchanged, while a blank start date is sent as null.
        return remote.updateVersion(
            id = data.id,
            name = data.name,
            released = data.released,
            archived = data.archived,
            startDate = data.startDate.iso.ifBlank { null },
            releaseDate = data.releaseDate.iso.ifBlank { null },
            description = data.description,
        )
    }

    override suspend fun createVersion(
        projectId: Int,
        name: String,
        description: String?,
        startDate: DateData?,
        releaseDate: DateData?
    ): Result<Unit> {
        // Here the dates themselves are nullable, so both a null DateData and a blank iso end up
        // as null. The description is passed through as given, null or not.
        return remote.createVersion(
            projectId = projectId,
            name = name,
            startDate = startDate?.iso?.ifBlank { null },
            releaseDate = releaseDate?.iso?.ifBlank { null },
            description = description,
        )
    }
}
