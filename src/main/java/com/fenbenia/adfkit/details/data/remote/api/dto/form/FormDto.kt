/*
 * Holds a form with a required identifier plus optional update text, design and state.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class FormDto(
    val id: Identifier,
    val updated: String?,
    val design: FormDesignDto?,
    val state: FormState?,
)
