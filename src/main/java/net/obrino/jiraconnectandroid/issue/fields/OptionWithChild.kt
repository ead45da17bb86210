/*
 * Holds a cascading option, where each level may carry a nested child, and a parser that builds
 * the chain from nested JSON objects. toList turns the chain into a flat list.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.addAll
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

import org.json.JSONObject

class OptionWithChild(
        val id: String,
        val value: String?,
        val child: OptionWithChild?
) : IssueField {

    companion object {

        val PARSER = object : IssueFieldParser<OptionWithChild> {

            override val innerType = listOf(FieldType.OptionWithChild)

            override fun parse(fieldJson: JSONObject): OptionWithChild {
                // A "child" that is absent or not an object gives no child. Otherwise the same
                // parser is called recursively, so any depth is read.
                val child = fieldJson.optJSONObject("child")
                return OptionWithChild(
                        id = fieldJson.getString("id"),
                        value = fieldJson.optString("value"),
                        child = if (child != null) parse(child) else null
                )
            }
        }
    }

    /**
     * Built from this option followed, recursively, by the child's own list, which is empty when
     * there is no child. For example, a parent whose child has no child gives [parent, child].
     */
    fun toList(): List<OptionWithChild> = listOf(this).addAll(child?.toList() ?: listOf())

}
