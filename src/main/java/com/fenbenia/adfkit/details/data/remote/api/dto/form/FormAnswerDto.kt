/*
 * Holds one form answer read from JSON; all seven fields are nullable, so any mix of them may be
 * absent.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FormAnswerDto(
  public val text: String?,
  public val date: String?,
  public val time: String?,
  public val choices: List<FormChoicesContainerDto>?,
  public val users: List<FormUserDto>?,
  public val adf: NodeDto?,
  public val files: List<FormFileDto>?,
)
