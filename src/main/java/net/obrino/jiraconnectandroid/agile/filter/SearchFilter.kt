/*
 * Matches issues whose key or summary contains the query, ignoring case, while a null or empty
 * query lets every issue through; it starts selected.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue

data class SearchFilter(val query :String?):ISelectable(){
    override val title: String = ""
    override var selected: Boolean = true
    override val key: String= "search filter"

    override fun canShowIssue(issue: AgileIssue): Boolean {
        return query.isNullOrEmpty() ||
                issue.key.contains(query,true) ||
                issue.summary.contains(query,true)
    }
}
