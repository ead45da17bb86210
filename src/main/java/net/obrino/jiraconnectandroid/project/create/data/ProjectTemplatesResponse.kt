/*
 * Wraps the response's single list of template types for JSON mapping.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectTemplatesResponse(
	val projectTemplatesGroupedByType: List<ProjectTemplateTypeDto>
)
