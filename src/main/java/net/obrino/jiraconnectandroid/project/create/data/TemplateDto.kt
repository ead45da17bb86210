/*
 * Carries one template's fields: the first four are required, and the last three may be null.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateDto(
	val name: String,
	val iconUrl: String,
	val projectTypeKey: String,
	val projectTemplateModuleCompleteKey: String,
	val backgroundIconUrl: String?,
	val longDescriptionContent: String?,
	val description: String?,
)
