/*
 * Describes one project type by key, display key and optional icon.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateTypeDto(
	val projectTypeKey: String,
	val projectTypeDisplayKey: String,
	val icon: String?,
)
