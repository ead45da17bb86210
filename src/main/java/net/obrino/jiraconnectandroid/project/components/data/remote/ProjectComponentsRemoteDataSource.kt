package net.obrino.jiraconnectandroid.project.components.data.remote

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentDto
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentRequestBodyDto
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentUserDto
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentsApi

/**
 * Remote data source that provides methods to access project components.
 */
class ProjectComponentsRemoteDataSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<ProjectComponentsApi>(network, dispatcher) {

    /**
     * The class of the API.
     */
    override val apiClazz: Class<ProjectComponentsApi> = ProjectComponentsApi::class.java

    /**
     * Gets all project components for the given project.
     * @param projectIdOrKey `String` The ID or key of the project to get all the project components for.
     * @return [Result] wrapping a [List] of [ProjectComponentDto] for the given project.
     */
    suspend fun getProjectComponents(projectIdOrKey: String): Result<List<ProjectComponentDto>> {
        // runApiCall from the base class makes the request through api. mapToResult then
        // turns that outcome into the Result returned here.
        return runApiCall { api.getProjectComponents(projectIdOrKey) }.mapToResult()
    }

    /**
     * Updates a project component.
     * @param id `String` The id of the ProjectComponent to update.
     * @param name `String` The name of the ProjectComponent.
     * @param description `String` The description of the ProjectComponent.
     * @param lead `ProjectComponentUserDto?` The lead user object or `null`.
     * @param assigneeType `String` The type of assignee.
     * @param projectKey `String` The project key.
     * @return [Result] wrapping [Unit].
     */
    suspend fun updateComponent(
        id: String,
        name: String,
        description: String?,
        lead: ProjectComponentUserDto?,
        assigneeType: String,
        projectKey: String
    ): Result<Unit> =
        runApiCall {
            // The request body has no component id; the id is passed as its own argument. A null
            // lead leaves both leadUserName and leadAccountId null, and a given lead fills both
            // fields from the same object. Keep this body in step with createComponent, which
            // builds the same fields.
            api.updateProjectComponent(
                id,
                ProjectComponentRequestBodyDto(
                    name = name,
                    description = description,
                    leadUserName = lead?.name,
                    leadAccountId = lead?.accountId,
                    project = projectKey,
                    assigneeType = assigneeType
                )
            )
        }.mapToResult()

    /**
     * Creates a new project component.
     * @param name `String` The name of the ProjectComponent.
     * @param description `String` The description of the ProjectComponent.
     * @param lead `ProjectComponentUserDto?` The lead user object or `null`.
     * @param assigneeType `String` The type of assignee.
     * @param projectKey `String` The project key.
     * @return [Result] wrapping [Unit].
     */
    suspend fun createComponent(
        name: String,
        description: String?,
        lead: ProjectComponentUserDto?,
        assigneeType: String,
        projectKey: String
    ): Result<Unit> =
        runApiCall {
            // This is the same body as updateComponent, without an id. The projectKey goes into
            // the project field. Only Unit is returned, so the created component is not available
            // from this call.
            api.createProjectComponent(
                ProjectComponentRequestBodyDto(
                    name = name,
                    description = description,
                    leadUserName = lead?.name,
                    leadAccountId = lead?.accountId,
                    project = projectKey,
                    assigneeType = assigneeType
                )
            )
        }.mapToResult()

    /**
     * Deletes the project component identified by [id].
     * @param id `String` The ID of the ProjectComponent to be deleted.
     * @return [Result] wrapping [Unit].
     */
    suspend fun deleteComponent(
        id: String
    ): Result<Unit> =
        runApiCall {
            // Only the id is sent. The Result wraps Unit, so nothing about the deleted component
            // comes back.
            api.deleteProjectComponent(id)
        }.mapToResult()

}
