/*
 * Fallback parser that FieldParserFactory returns when no known parser matches a schema; it
 * declares only the Unknown field type.
 */
package net.obrino.jiraconnectandroid.issue.search.parserFactory

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.UnknownField

class UnknownParser : IssueFieldParser<UnknownField> {
    override val innerType: List<FieldType> = listOf(FieldType.Unknown)
}
