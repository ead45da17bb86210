/*
 * Turns one issue field, given by its key and schema, into a list of parsed values, using
 * FieldParserFactory to choose the parser. Array schemas go through issue.getArrayField, and all
 * others go through issue.getField with the result wrapped in a one-element list.
 */
package net.obrino.jiraconnectandroid.issue.search.parserFactory

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Issue
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

class IssueParserImpl @Inject constructor(
    private val fieldParserFactory: FieldParserFactory
) : IssueParser {
    /**
     * A null schema or a null result from Issue gives an empty list, never null.
     */
    override fun parse(key: String, schema: Field.Schema?, issue: Issue): List<IssueField> {
        return schema?.let {
            if (it.type == "array") {
                issue.getArrayField(key, fieldParserFactory.getParser(key, it)) ?: listOf()
            } else {
                issue.getField(key, fieldParserFactory.getParser(key, it))?.let { filed -> listOf(filed) }.orEmpty()
            }
        } ?: listOf()
    }
}
