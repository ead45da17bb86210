/*
 * Builds an Assignee from the JSON keys assigneeAccountId, assigneeName and avatarUrl. It returns
 * null when the JSON is null or when all three values come out null.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.json.JSONObject

data class Assignee(
    var id: Identifier?,
    var name: String?,
    var avatarUrl: String?) {

    companion object {

        @JvmStatic
        fun parse(json: JSONObject?) : Assignee? {
            json?.let {
                // optString with a null fallback gives null for a missing key, so an Identifier is
                // created only when an account id is present.
                val assignee = Assignee(
                    json.optString("assigneeAccountId", null)?.let { Identifier(it) },
                    json.optString("assigneeName", null),
                    json.optString("avatarUrl", null)
                )
                return if (assignee.id != null || assignee.name != null || assignee.avatarUrl != null) assignee else null
            } ?: return null
        }
    }
}
