/*
 * Holds a component value from an issue and a parser that builds it from the field's JSON object
 * for the Component field type.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

import org.json.JSONObject

data class Component(
        val id: String,
        val description: String?,
        val name: String?
) : IssueField {

    companion object {

        val PARSER = object : IssueFieldParser<Component> {

            override val innerType = listOf(FieldType.Component)

            // A missing "id" makes getString throw, so parsing fails. Missing "description" or
            // "name" give empty strings from optString, not null.
            override fun parse(fieldJson: JSONObject): Component{
                return Component(
                        id = fieldJson.getString("id"),
                        description = fieldJson.optString("description"),
                        name = fieldJson.optString("name")
                )
            }
        }

    }
}
