/*
 * Checks a candidate project key against length, uniqueness and format rules, in that order. It
 * returns the first failing rule's message, resolved through ResourceManager, or Valid if all
 * rules pass.
 */
package net.obrino.jiraconnectandroid.project.create.validation

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.project.R

class ProjectKeyValidator @Inject constructor(
    private val resourceManager: ResourceManager
) : ProjectValidator {
    companion object {
        private const val PROJECT_KEY_MAX_LENGTH = 10
    }


    override fun validate(string: String, projectData: List<ProjectData>): ValidationResult {
        // This is an exact, case-sensitive match on existing keys; the first matching project's
        // name goes into the error message.
        val existingName = projectData.firstOrNull { it.key == string }?.name

        // The key must be an uppercase ASCII letter followed by at least one more uppercase letter
        // or digit. For example, "AB1" passes, while "A" and "ab" fail.
        val regex = Regex("^[A-Z][A-Z0-9]+$")

        // The order decides which message shows: a malformed 11-character key reports too-long,
        // not invalid format.
        return when {
            string.length > PROJECT_KEY_MAX_LENGTH -> ValidationResult.Invalid(
                resourceManager.getString(
                    R.string.admin_errors_project_key_too_long,
                    arrayOf(PROJECT_KEY_MAX_LENGTH)
                )
            )

            existingName != null -> ValidationResult.Invalid(
                resourceManager.getString(
                    R.string.admin_errors_project_with_that_key_already_exists,
                    arrayOf(existingName)
                )
            )

            !regex.matches(string) ->
                ValidationResult.Invalid(
                    resourceManager.getString(
                        R.string.rest_project_key_invalid,
                        arrayOf(string)
                    )
                )

            else -> ValidationResult.Valid
        }
    }
}
