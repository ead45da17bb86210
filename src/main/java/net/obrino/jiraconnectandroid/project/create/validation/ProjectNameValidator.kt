/*
 * Checks a project name for presence, a minimum length of two characters and uniqueness among
 * existing projects, returning the first failing rule's message or Valid.
 */
package net.obrino.jiraconnectandroid.project.create.validation

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.project.R

class ProjectNameValidator @Inject constructor(
    private val resourceManager: ResourceManager
) : ProjectValidator {

    override fun validate(string: String, projectData: List<ProjectData>): ValidationResult {
        return when {
            string.isEmpty() -> ValidationResult.Invalid(
                resourceManager.getString(R.string.jira_projectcreate_project_name_not_provided)
            )
            // The name is not trimmed: " " fails here, but "  " passes.
            string.length < 2 -> ValidationResult.Invalid(
                resourceManager.getString(R.string.jira_projectcreate_project_name_too_short)
            )
            // Names are compared exactly, so case differences count as distinct.
            projectData.any { it.name == string } -> ValidationResult.Invalid(
                resourceManager.getString(R.string.admin_errors_project_with_that_name_already_exists)
            )
            else -> ValidationResult.Valid
        }
    }
}
