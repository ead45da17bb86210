/*
 * A shared contract for checking a string against existing projects, which yields a
 * ValidationResult.
 */
package net.obrino.jiraconnectandroid.project.create.validation

import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData

interface ProjectValidator {
    fun validate(string: String, projectData: List<ProjectData>): ValidationResult
}
