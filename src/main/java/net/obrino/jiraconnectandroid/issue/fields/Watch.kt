/*
 * Holds a Jira watch field (whether the user watches the issue and how many watchers it has) and
 * supplies the parser that reads it from JSON.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

data class Watch(val active: Boolean = false, val amount: Int = 0) : IssueField {
    companion object {
        val PARSER = object : IssueFieldParser<Watch> {
            // Missing keys fall back to org.json defaults, false and 0, which match the
            // constructor defaults.
            override fun parse(fieldJson: JSONObject): Watch = Watch(
                active = fieldJson.optBoolean("isWatching"),
                amount = fieldJson.optInt("watchCount"),
            )

            override val innerType = listOf(FieldType.Watch)
        }
    }
}
