/*
 * Holds a choice sent as a bare id or a full object.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

public data class FormChoicesContainerDto(
  public val choiceId: String?,
  public val choice: FormChoiceDto?,
) {
  /**
   * Uses choiceId first, else the nested choice's id, else null.
   */
  public val id: String?
    get() = choiceId ?: choice?.id
}
