/*
 * One page of search results: issues with their schemas plus an optional offset, page size and
 * total count.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

data class IssueListData(
    val issues: List<IssueWithSchema>,
    val startAt: Int?,
    val maxResults: Int?,
    val total: Int?
)
