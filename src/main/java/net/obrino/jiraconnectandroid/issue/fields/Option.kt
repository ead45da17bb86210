/*
 * Holds a selected option value and the parser that builds it for the Option and Option2 field
 * types.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

import org.json.JSONObject

class Option(val id: String, val value: String?) : IssueField {

    companion object {

        val PARSER = object : IssueFieldParser<Option> {

            override val innerType = listOf(
                    FieldType.Option,
                    FieldType.Option2
            )

            // "id" is required, and getString throws when it is absent. A missing "value" becomes
            // an empty string. Option is not a data class, so two equal options are not equal
            // objects.
            override fun parse(fieldJson: JSONObject) : Option {
                return Option(
                        id = fieldJson.getString("id"),
                        value = fieldJson.optString("value")
                )
            }
        }

    }

}
