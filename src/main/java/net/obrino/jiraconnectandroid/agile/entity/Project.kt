/*
 * Parses a project from optional JSON, returning null when the object or its id is missing.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier

import org.json.JSONObject

data class Project(
        var id: Identifier,
        var key: String?,
        var name: String?
) {
    companion object {

        fun parse(json: JSONObject?): Project? {
            // The null fallback makes a missing id null instead of an empty string.
            val id = json?.optString("id", null)
            id?.let {
                return Project(Identifier(id), json?.optString("key", null), json?.optString("name", null))
            }
            return null
        }
    }

}
