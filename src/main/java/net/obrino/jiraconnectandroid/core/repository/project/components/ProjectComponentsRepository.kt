/*
 * Declares suspend operations on a project's components: reading them as a Flow of Result, and
 * updating, creating or deleting one, each reporting a Result.
 */
package net.obrino.jiraconnectandroid.core.repository.project.components

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData

interface ProjectComponentsRepository {

    suspend fun getProjectComponents(projectIdOrKey: String, forceUpdate: Boolean = false): Flow<Result<List<ProjectComponentData>>>

    suspend fun updateComponent(data: ProjectComponentData): Result<Unit>

    suspend fun createComponent(value: ProjectComponentData): Result<Unit>

    /**
     * Takes only the component id, while update and create take a whole ProjectComponentData.
     */
    suspend fun deleteComponent(id: String): Result<Unit>
}
