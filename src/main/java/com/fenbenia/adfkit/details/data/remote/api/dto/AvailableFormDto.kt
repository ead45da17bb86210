/*
 * One selectable form, with its identifier and display label, read through a generated Moshi
 * adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class AvailableFormDto(
  val value: Identifier,
  val label: String,
)
