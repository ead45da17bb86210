/*
 * Models one project type together with its templates; the type is read from the JSON key
 * projectTypeBean.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectTemplateTypeDto(
    @Json(name = "projectTypeBean") val type: TemplateTypeDto,
    val projectTemplates: List<TemplateDto>
)
