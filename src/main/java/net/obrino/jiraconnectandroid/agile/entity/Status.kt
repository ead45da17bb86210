/*
 * Status builds a board status and its category from a JSON object.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.json.JSONObject

data class Status(
        var id: Identifier,
        var name: String,
        var statusCategory: AgileIssue.StatusCategory?) {

    companion object {

        @JvmStatic
        fun parse(json: JSONObject?): Status? {
            return json?.run {
                val id = Identifier(optString("id"))
                val name = optString("name")
                // getJSONObject throws JSONException when "statusCategory" is absent, so unlike id
                // and name this key is required.
                val statusCategory =
                        AgileIssue.StatusCategory.parse(json.getJSONObject("statusCategory"))
                Status(id = id, name = name, statusCategory = statusCategory)
            }
        }
    }
}
