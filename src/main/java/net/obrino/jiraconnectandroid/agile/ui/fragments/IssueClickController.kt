package net.obrino.jiraconnectandroid.agile.ui.fragments

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel

/**
 * Contract to notifying about events on an Issue
 */
interface IssueClickController {
    /**
     * Receives the plain issue entity.
     */
    fun onIssueSelected(issue: AgileIssue)
    /**
     * Receives the row's view model rather than the entity.
     */
    fun onMoreClicked(issueViewModel: IssueViewModel)
}
