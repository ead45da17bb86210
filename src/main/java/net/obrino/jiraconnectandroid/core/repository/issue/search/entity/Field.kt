/*
 * Models a field id with an optional schema, lists well-known field keys with their string names,
 * and builds a Schema from its JSON form.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

import org.json.JSONObject

class Field(val id: String, val schema: Schema?) {
    enum class Key(val text: String) {
        Summary("summary"),
        IssueType("issuetype"),
        FixVersions("fixVersions"),
        Watches("watches"),
        Priority("priority"),
        Status("status"),
        Assignee("assignee"),
        Reporter("reporter")
    }

    data class Schema(
        val type: String,
        val items: String?,
        val custom: String?,
        val system: String?,
        val customId: String?
    ) {
        companion object {
            /**
             * A missing type key makes getString throw JSONException; the other keys use
             * optString, so when absent they come back as empty strings rather than null.
             */
            fun parse(schemaJson: JSONObject): Schema {
                val type = schemaJson.getString("type")
                val items = schemaJson.optString("items")
                val custom = schemaJson.optString("custom")
                val customId = schemaJson.optString("customId")
                val system = schemaJson.optString("system")
                return Schema(type, items, custom, system, customId)
            }
        }
    }
}
