/*
 * Maps an optional priority JSON object to a Priority, or to null when the object is null.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONObject

data class Priority(
        val name: String?,
        val iconUrl: String?
) {

    companion object {

        @JvmStatic
        fun parse(priorityJson: JSONObject?): Priority? {
            priorityJson?.let {
                // Missing keys yield empty strings, not null.
                return Priority(it.optString("priorityName"), it.optString("priorityUrl"))
            }
            return null
        }

    }
}
