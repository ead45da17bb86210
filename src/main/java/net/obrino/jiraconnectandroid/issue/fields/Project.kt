/*
 * Models a project value read from an issue's JSON, with a stateless companion PARSER that builds
 * it from one JSON object. The parser requires id and key and treats name and icon as optional.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

class Project(
    val id: String,
    val key: String,
    val name: String?,
    val icon: String?
) : IssueField {

    companion object {
        const val PROJECT_SYSTEM_FIELD_KEY = "project"

        val PARSER = object: IssueFieldParser<Project> {

            override val innerType: List<FieldType> = listOf(FieldType.Project)

            override fun parse(fieldJson: JSONObject): Project {
                // getString throws JSONException when id or key is absent, so both must be present
                // for parsing to succeed.
                val id = fieldJson.getString("id")
                val key = fieldJson.getString("key")
                val name = fieldJson.optString("name")
                val icon = fieldJson.optString("iconUrl")

                return Project(id, key, name, icon)
            }
        }
    }
}
