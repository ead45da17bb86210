/*
 * Contract that expands one field of an Issue, chosen by key and an optional schema, into a list
 * of IssueField values.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Issue
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

interface IssueParser {
    fun parse(key: String, schema: Field.Schema?, issue: Issue): List<IssueField>
}
