/*
 * Declares the project data contract: suspend calls that give Flow streams for the project list,
 * one project by key and the templates, plus creation that reports a Result.
 */
package net.obrino.jiraconnectandroid.core.repository.project

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectTemplateData
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateData

interface ProjectRepository {

    suspend fun updateProjectsList(force: Boolean)

    suspend fun createProject(projectName: String, key: String, template: TemplateData): Result<Unit>

    suspend fun getProjectsList(): Flow<List<ProjectData>>

    /**
     * The emitted value is nullable, so collectors must handle a key with no matching project.
     */
    suspend fun getProjectByKey(key: String): Flow<ProjectData?>

    suspend fun getProjectTemplates(): Flow<Result<List<ProjectTemplateData>>>
}
