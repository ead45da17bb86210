/*
 * Holds one project-creation request; the two lead fields are optional and default to null.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProjectBody(
    val key: String,
    val name: String,
    val projectTemplateKey: String,
    val projectTypeKey: String,
    val leadAccountId: String? = null,
    val lead: String? = null,
)
