/*
 * Wraps each VersionsApi call in the base class's runApiCall and converts the outcome with
 * mapToResult, so callers get a Result and never a raw response. Fetching returns the version
 * list, while delete, update and create return Result<Unit>. Create and update send the same
 * CreateVersionBody type but fill its fields differently.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.CreateVersionBody
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.VersionDto
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.VersionsApi

class VersionsRemoteDataSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<VersionsApi>(network, dispatcher) {

    /**
     * Names the API interface the base class works with, and the api calls below are made on it.
     */
    override val apiClazz: Class<VersionsApi> = VersionsApi::class.java

    /**
     * Looks versions up by a project key string, unlike createVersion, which takes a numeric
     * project id.
     */
    suspend fun getProjectVersions(projectKey: String): Result<List<VersionDto>> =
        mapToResult(runApiCall { api.getProjectVersions(projectKey) })

    /**
     * Deletion is addressed only by the version id, and success carries no data.
     */
    suspend fun deleteVersion(id: String): Result<Unit> =
        mapToResult(runApiCall { api.deleteVersion(id) })

    suspend fun updateVersion(
        id: String,
        name: String,
        released: Boolean,
        archived: Boolean,
        startDate: String?,
        releaseDate: String?,
        description: String?
    ): Result<Unit> = mapToResult(
        runApiCall {
            // projectId stays null because the version is addressed by id. released and archived
            // come from the caller, so this is the only call here that can change those flags.
            api.updateVersion(
                id,
                CreateVersionBody(
                    projectId = null,
                    name = name,
                    released = released,
                    archived = archived,
                    startDate = startDate,
                    releaseDate = releaseDate,
                    description = description,
                )
            )
        }
    )

    suspend fun createVersion(
        projectId: Int,
        name: String,
        startDate: String?,
        releaseDate: String?,
        description: String?
    ): Result<Unit> = mapToResult(
        runApiCall {
            // A new version is always sent as neither released nor archived, and those flags can
            // only change later through updateVersion. Null dates and a null description are
            // passed through as given.
            api.createVersion(
                CreateVersionBody(
                    name = name,
                    projectId = projectId,
                    released = false,
                    archived = false,
                    startDate = startDate,
                    releaseDate = releaseDate,
                    description = description
                )
            )
        }
    )
}
