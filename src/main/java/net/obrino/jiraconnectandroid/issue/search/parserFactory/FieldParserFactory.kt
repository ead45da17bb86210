/*
 * Picks the parser for one issue field from its schema. It scans a fixed, ordered list of parser
 * objects and takes the first whose innerType values equal the type being sought, ignoring case.
 * For an array field, the type sought is the schema's item type rather than "array". A miss is
 * only logged, and an UnknownParser is returned in its place, so getParser never returns null.
 */
package net.obrino.jiraconnectandroid.issue.search.parserFactory

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.issue.custom.Sda
import net.obrino.jiraconnectandroid.issue.custom.Sla
import net.obrino.jiraconnectandroid.issue.fields.Component
import net.obrino.jiraconnectandroid.issue.fields.DateTime
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.fields.Option
import net.obrino.jiraconnectandroid.issue.fields.OptionWithChild
import net.obrino.jiraconnectandroid.issue.fields.Priority
import net.obrino.jiraconnectandroid.issue.fields.Project
import net.obrino.jiraconnectandroid.issue.fields.Resolution
import net.obrino.jiraconnectandroid.issue.fields.Status
import net.obrino.jiraconnectandroid.issue.fields.StringField
import net.obrino.jiraconnectandroid.issue.fields.User
import net.obrino.jiraconnectandroid.issue.fields.Version
import net.obrino.jiraconnectandroid.issue.fields.Watch

class FieldParserFactory @Inject constructor() {
    /**
     * Order matters: find stops at the first parser with a matching type, so a type value shared
     * by two parsers always goes to the earlier one.
     */
    private val parserList = listOf(
        IssueType.PARSER,
        Priority.PARSER,
        Project.PARSER,
        Sda.PARSER,
        Sla.PARSER,
        Status.PARSER,
        User.PARSER,
        Version.PARSER,
        Watch.PARSER,
        StringField.PARSER,
        DateTime.PARSER,
        Resolution.PARSER,
        Component.PARSER,
        Option.PARSER,
        OptionWithChild.PARSER,
    )

    fun getParser(key: String, schema: Field.Schema): IssueFieldParser<*> {
        // array fields are matched by the type of their items
        val schemaToFind = if (schema.type == "array") {
            // For example, a schema with type "array" and items "version" is matched as "version".
            schema.items
        } else schema.type


        return parserList.find { it.innerType.firstOrNull { itType -> itType.value.equals(schemaToFind, ignoreCase = true) } != null }
            ?: run {
                LogUtilities.log("ISSUE Field \"$key\" parsing failed. Schema =$schema ")
                // A new UnknownParser is built on each miss, and nothing is thrown, so the caller
                // carries on with the fallback.
                UnknownParser()
            }
    }

}
