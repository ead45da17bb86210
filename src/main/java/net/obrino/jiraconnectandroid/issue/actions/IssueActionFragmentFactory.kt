/*
 * Supplies an action's fragment; a null result sends the executor to redirection.
 */
package net.obrino.jiraconnectandroid.issue.actions

import androidx.fragment.app.Fragment

interface IssueActionFragmentFactory {

  fun createActionFragment(issueKey: String, issueAction: IssueAction): Fragment?

}
