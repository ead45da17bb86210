/*
 * Takes an injected IssueTypeFieldParser and keeps it in a one-element parsers list, while
 * getParser returns null.
 */
package net.obrino.jiraconnectandroid.issue.parser

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser

class IssueFieldsParserFactory  @Inject constructor(
    issueTypeFieldParser: IssueTypeFieldParser,
)  {


    private val parsers = listOf(
        issueTypeFieldParser,
    )


    fun getParser(): IssueFieldParser<*>? = null
}
