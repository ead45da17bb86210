/*
 * Holds an issue's type as an identifier, a name and an icon address, and a parser that reads them
 * from the field's JSON object. The key constant is shared for callers that pick the issue type
 * out of the system fields.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.optIdentifier
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

import org.json.JSONObject

data class IssueType(
        val id: Identifier?,
        val name: String?,
        val icon: String?
) : IssueField {

    companion object {

        /**
         * The parser does not use this key. It names the system field that holds the issue type.
         */
        const val SYSTEM_ISSUE_TYPE_KEY = "issuetype"

        val PARSER = object : IssueFieldParser<IssueType> {

            override val innerType = listOf(FieldType.IssueType)

            // The icon comes from the "iconUrl" key. Missing name or icon give empty strings, and
            // the id is read through optIdentifier.
            override fun parse(fieldJson: JSONObject): IssueType {
                return IssueType(
                        id = fieldJson.optIdentifier("id"),
                        name = fieldJson.optString("name"),
                        icon = fieldJson.optString("iconUrl")
                )
            }
        }

    }

}
