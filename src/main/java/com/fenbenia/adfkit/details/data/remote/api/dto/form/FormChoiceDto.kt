/*
 * One selectable form option: required id and label, optional other flag.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FormChoiceDto(
  public val id: String,
  public val label: String,
  public val other: Boolean?,
)
