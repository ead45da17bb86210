/*
 * Carries one optional lock flag, mapped to JSON by SubmitSettingsDtoJsonAdapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitSettingsDto(
    val lock: Boolean?,
)
