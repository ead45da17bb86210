/*
 * Moshi-mapped holder for one form index entry: an Identifier, three boolean flags and a name.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
public data class FormIndexEntryDto(
  val id: Identifier,
  val internal: Boolean,
  val submitted: Boolean,
  val lock: Boolean,
  val name: String
)
