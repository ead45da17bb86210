/*
 * Holds an issue priority as an identifier, an icon address and a name, and the parser that reads
 * them from the field's JSON object. The default key names the system field where the priority
 * appears.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.optIdentifier
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

import org.json.JSONObject

data class Priority(
        val id: Identifier?,
        val icon: String?,
        val name: String?
) : IssueField {

    companion object {

        /**
         * The parser does not read this constant. It is offered to callers that locate the
         * priority among the system fields.
         */
        const val DEFAULT_SYSTEM_FIELD_KEY = "priority"

        val PARSER = object : IssueFieldParser<Priority> {

            override val innerType = listOf(FieldType.Priority)

            // The icon comes from "iconUrl". The id goes through optIdentifier, and missing name
            // or icon keys give empty strings, not null.
            override fun parse(fieldJson: JSONObject): Priority {
                return Priority(
                        id = fieldJson.optIdentifier("id"),
                        icon = fieldJson.optString("iconUrl"),
                        name = fieldJson.optString("name")
                )
            }
        }

    }

}
