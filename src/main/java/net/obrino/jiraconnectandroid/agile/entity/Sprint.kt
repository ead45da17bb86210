/*
 * Builds a sprint from board JSON along with its issue ids, keeping start and end dates as raw
 * text and parsing them into Date values only when they are read.
 */
package net.obrino.jiraconnectandroid.agile.entity

import java.util.Date

import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.optIdentifier
import net.obrino.jiraconnectandroid.core.parseDate
import net.obrino.jiraconnectandroid.core.entity.Identifier

import org.json.JSONObject

data class Sprint(
        val id: Identifier,
        val name: String,
        val state: String,
        val goal: String,
        val rawStartDate: String?,
        val rawEndDate: String?,
        val issueIdentifiers: List<Identifier>
) {

    companion object {

        fun parse(json: JSONObject): Sprint? {
            json.optIdentifier("id")?.let { id ->
                val name = json.optString("name")
                val state = json.optString("state")
                val goal = json.optString("goal", "")
                // optString returns an empty string for a missing date, so parse never stores null
                // in these fields.
                val rawStartDate = json.optString("startDate")
                val rawEndDate = json.optString("endDate")

                // A missing issuesIds array yields an empty list, and each element becomes an
                // Identifier.
                val ids = json.optJSONArray("issuesIds")?.let {
                    it.asSequence()
                            .map { Identifier(it) }
                            .toList()
                } ?: listOf()

                return Sprint(id, name, state, goal, rawStartDate, rawEndDate, ids)

            }
            return null
        }

    }

    /**
     * Shared pattern for both date getters: two-digit day, abbreviated month, two-digit year, then
     * 12-hour time with an AM/PM marker.
     */
    private val format = "dd/MMM/yy h:mm a"

    val isNotEmpty: Boolean
        get() = issueIdentifiers.isNotEmpty()

    /**
     * Case-sensitive comparison against the raw state string.
     */
    val isActive: Boolean
        get() = state == "ACTIVE"


    val startDate: Date?
        get() = rawStartDate?.parseDate(format)

    val endDate: Date?
        get() = rawEndDate?.parseDate(format)

}
