/*
 * Holds form settings, each optional: a template id, a name and submit settings.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormDesignSettingsDto(
    val templateId: Int?,
    val name: String?,
    val submit: SubmitSettingsDto?,
)
