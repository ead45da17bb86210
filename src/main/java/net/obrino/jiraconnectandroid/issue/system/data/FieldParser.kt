package net.obrino.jiraconnectandroid.issue.system.data

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field

import org.json.JSONObject

class FieldParser {
    companion object {
        @JvmStatic
        fun parser(json: JSONObject): Field {
            // Falls back to "key" when "id" is missing or empty. If both are absent, the id is an
            // empty string.
            val id = json.optString("id").ifEmpty { json.optString("key") }
            // With no schema object the schema is null. "type" is required and throws
            // JSONException if absent. The other fields default to empty strings.
            val schema = json.optJSONObject("schema")?.let {
                Field.Schema(
                    it.getString("type"),
                    it.optString("items"),
                    it.optString("custom"),
                    it.optString("system"),
                    it.optString("customId")
                )
            }
            return Field(id, schema)
        }
    }
}
