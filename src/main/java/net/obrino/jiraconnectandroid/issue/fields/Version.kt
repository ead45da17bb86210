/*
 * Holds a Jira version field as an identifier and name, and supplies the parser that builds it
 * from a field's JSON object.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.optIdentifier
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

/**
 * Both properties are nullable and mutable, so callers can build or adjust a Version outside the
 * parser.
 */
data class Version(var identifier: Identifier?, var name: String?) : IssueField {
    companion object {
        val PARSER = object : IssueFieldParser<Version> {
            // org.json optString gives an empty string for a missing "name", so a parsed Version
            // has a non-null name.
            override fun parse(fieldJson: JSONObject): Version = Version(
                identifier = fieldJson.optIdentifier("id"),
                name = fieldJson.optString("name"),
            )

            // Declares the field type this parser covers.
            override val innerType = listOf(FieldType.Version)
        }
    }
}
