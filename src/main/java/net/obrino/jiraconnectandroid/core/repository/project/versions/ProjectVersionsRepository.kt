/*
 * Defines the operations for reading and changing a project's versions. Reads arrive as a Flow of
 * Result lists, while create, update and delete each return a single Result with no payload.
 */
package net.obrino.jiraconnectandroid.core.repository.project.versions

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData

interface ProjectVersionsRepository {

    suspend fun getVersions(projectKey: String, forceUpdate: Boolean = false): Flow<Result<List<VersionData>>>

    suspend fun createVersion(
        projectId: Int,
        name: String,
        description: String?,
        startDate: DateData?,
        releaseDate: DateData?
    ): Result<Unit>

    /**
     * Takes a whole VersionData, so callers send every field back, not only the changed ones.
     */
    suspend fun updateVersion(data: VersionData): Result<Unit>

    suspend fun deleteVersion(id: String): Result<Unit>
}
