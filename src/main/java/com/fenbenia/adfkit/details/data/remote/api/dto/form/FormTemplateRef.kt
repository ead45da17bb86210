/*
 * Reference to a form template by its id, parsed through a generated Moshi adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FormTemplateRef(
  public val id: String,
)
