/*
 * Holds an approval id and whether it can be answered, built by a parser that declares
 * FieldType.Sda as its inner type and reads both values from the field's JSON.
 */
package net.obrino.jiraconnectandroid.issue.custom

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

class Sda(val id: Int, val canAnswerApproval: Boolean) : IssueField {

  companion object {

    val PARSER = object : IssueFieldParser<Sda> {

      override val innerType = listOf(FieldType.Sda)

      override fun parse(fieldJson: JSONObject): Sda {
        // Missing keys give 0 and false rather than an error, because optInt and optBoolean fall
        // back to defaults.
        return Sda(
          id = fieldJson.optInt("id"),
          canAnswerApproval = fieldJson.optBoolean("canAnswerApproval")
        )
      }
    }

    const val SCHEMA_URI = "com.atlassian.servicedesk.approvals-plugin:sd-approvals"
  }
}
