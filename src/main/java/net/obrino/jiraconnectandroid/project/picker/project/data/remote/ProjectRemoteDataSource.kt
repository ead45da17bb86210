/*
 * Fetches projects, issue types, issue fields and project templates from the remote API, and
 * creates projects. Each method runs its ProjectApi call through runApiCall from
 * BaseRemoteDataSource and turns the NetworkResponse into the app's Result type. Most fetches
 * unwrap a response wrapper so callers get only the inner list, while errors pass through
 * unchanged. Project creation also reads the most recent account from CoreAccountRepository to
 * choose the project lead.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.project.create.data.CreateProjectBody
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateTypeDto
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplatesResponse
import net.obrino.jiraconnectandroid.project.create.data.TemplateDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueFieldDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueFieldsResponse
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueTypeDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueTypeResponse
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ProjectApi
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ProjectDto

class ProjectRemoteDataSource @Inject constructor(
    private val coreAccountRepository: CoreAccountRepository,
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<ProjectApi>(network, dispatcher) {

    /**
     * The ProjectApi class handed to BaseRemoteDataSource; every api call below is made on
     * ProjectApi.
     */
    override val apiClazz = ProjectApi::class.java

    suspend fun getProjects(): Result<List<ProjectDto>> {
        // Maps the NetworkResponse by hand rather than through mapToResult: a success yields the
        // body list as it is, and an error is wrapped by Result.error.
        return when (val result = runApiCall { api.getProjects() }) {
            is NetworkResponse.Success -> {
                Result.success(result.body)
            }
            is NetworkResponse.Error -> Result.error(result)
        }
    }

    suspend fun getIssueTypes(key: String): Result<List<IssueTypeDto>> {
        // On success only the wrapper's values list is returned; an Error from mapToResult is
        // returned unchanged.
        return when (val result = runApiCall { api.getIssueTypes(key) }.mapToResult()) {
            is Result.Success -> {
                Result.Success(result.data.values)
            }
            is Result.Error -> result
        }
    }

    suspend fun getProjectIssueFields(
        project: String,
        issueType: String
    ): Result<List<IssueFieldDto>> {
        // Unwraps the same way as getIssueTypes, for the fields of one issue type in one project;
        // both arguments go straight into the request.
        return when (val result =
            runApiCall { api.getProjectIssueFields(project, issueType) }.mapToResult()) {
            is Result.Success -> {
                Result.Success(result.data.values)
            }
            is Result.Error -> result
        }
    }

    suspend fun getProjectTemplates(): Result<List<ProjectTemplateTypeDto>> {
        // Returns the template groups from projectTemplatesGroupedByType without reshaping them.
        return when (val result =
            runApiCall { api.getProjectTemplates() }.mapToResult()) {
            is Result.Success -> {
                Result.Success(result.data.projectTemplatesGroupedByType)
            }
            is Result.Error -> result
        }
    }

    suspend fun createProject(projectName: String, key: String, template: TemplateDto): Result<Unit> {
        // The !! needs a last account to exist; with none, a NullPointerException is thrown before
        // logging or any request.
        val account = coreAccountRepository.getCoreLastAccount()!!
        LogUtilities.log("PROJECT CREATION: name=$projectName, key=$key, template=$template")
        return runApiCall {
            api.createProject(
                // Cloud accounts pass their identifier as leadAccountId, other accounts as lead
                CreateProjectBody(
                    key = key,
                    name = projectName,
                    projectTemplateKey = template.projectTemplateModuleCompleteKey,
                    projectTypeKey = template.projectTypeKey,
                    leadAccountId = if (account.isCloud) account.accountIdentifier else null,
                    lead = if (account.isCloud) null else account.accountIdentifier
                )
            )
        }.mapToResult()
    }
}
