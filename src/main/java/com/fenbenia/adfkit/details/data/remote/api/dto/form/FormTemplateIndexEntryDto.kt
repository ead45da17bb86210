/*
 * Holds one form template index entry: its id and name, plus four separate Identifier lists for
 * portal request types, recommended issue request types, and issue-create issue and request types.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import net.obrino.jiraconnectandroid.core.entity.Identifier

data class FormTemplateIndexEntryDto(
  val id: String,
  val name: String,
  val portalRequestTypeIds: List<Identifier>,
  val recommendedIssueRequestTypeIds: List<Identifier>,
  val issueCreateIssueTypeIds: List<Identifier>,
  val issueCreateRequestTypeIds: List<Identifier>,
)
