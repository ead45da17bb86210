/*
 * Represents an issue resolution built from a JSON object by the companion PARSER, which demands
 * an id and reads description and name leniently.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

data class Resolution(
    val id: String,
    val description: String?,
    val name: String?
) : IssueField {

    companion object {
        val PARSER = object: IssueFieldParser<Resolution> {
            override val innerType: List<FieldType> = listOf(FieldType.Resolution)

            // Although declared nullable, this implementation never returns null: it either builds
            // a Resolution or throws when id is missing.
            override fun parse(fieldJson: JSONObject): Resolution? {
                val id = fieldJson.getString("id")
                val description = fieldJson.optString("description")
                val name = fieldJson.optString("name")

                return Resolution(id, description, name)
            }
        }
    }
}
