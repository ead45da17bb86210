/*
 * Wraps a plain string field value; the companion PARSER handles only the Str field type, and it
 * takes the raw string rather than a JSON object and wraps it unchanged.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

/**
 * Date-time pattern with millisecond precision and a zone field.
 */
const val dateFormattingPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ"

data class StringField(val value: String) : IssueField {
    companion object {
        val PARSER = object: IssueFieldParser<StringField> {
            override val innerType: List<FieldType> = listOf(FieldType.Str)

            override fun parse(fieldStr: String): StringField =
                StringField(fieldStr)
        }
    }
}
