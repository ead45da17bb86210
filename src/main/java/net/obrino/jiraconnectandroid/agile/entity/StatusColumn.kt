/*
 * StatusColumn parses a board column and the ids of the statuses it holds; statuses is filled in
 * separately after parsing.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.json.JSONObject

data class StatusColumn(
        val id: Identifier,
        val name: String,
        val statusIds: Sequence<Identifier>,
        var isBacklog: Boolean = false) {

    var statuses: List<Status>? = null

    companion object {
        fun parse(json: JSONObject?): StatusColumn? {
            return json?.run {
                // The id is required: getInt throws when "id" is missing or cannot be read as an
                // int.
                val id = Identifier(getInt("id"))
                val name = optString("name")
                // Sequence.map is lazy, so each Identifier is built only when statusIds is
                // iterated.
                val statusIds = json.optJSONArray("statusIds")
                        .asSequence()
                        .map { Identifier(it) }
                StatusColumn(id = id, name = name, statusIds = statusIds)
            }
        }
    }
}
