/*
 * Turns an issue key and an IssueAction into the fragment that carries out that action, or null
 * when the action has no case here. Three actions use a newInstance method on their own fragment
 * class; the other five go through BaseActionFragment.newInstance, given the key and a lambda that
 * constructs the concrete fragment. The class holds no state, so one instance serves any number of
 * calls.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory

import androidx.fragment.app.Fragment
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.IssueActionFragmentFactory
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueActionFragment
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueActionFragment

class IssueActionFragmentDefaultFactory @Inject constructor() : IssueActionFragmentFactory {

    override fun createActionFragment(issueKey: String, issueAction: IssueAction): Fragment? =
        when (issueAction) {
            IssueAction.ChangeAssignee -> ChangeAssigneeActionFragment.newInstance(issueKey)
            IssueAction.StatusTransition -> TransitIssueActionFragment.newInstance(issueKey)
            IssueAction.Watch -> WatchIssueActionFragment.newInstance(issueKey)
            // The same issueKey goes to BaseActionFragment.newInstance together with a lambda
            // creating the concrete type; Link, Delete, AddComment, CreateSubTask and Edit all
            // follow this form.
            IssueAction.Link -> { BaseActionFragment.newInstance(issueKey) { LinkIssueActionFragment() } }
            IssueAction.Delete -> { BaseActionFragment.newInstance(issueKey) { DeleteIssueActionFragment() } }
            IssueAction.AddComment -> { BaseActionFragment.newInstance(issueKey) { AddCommentRedirectActionFragment() } }
            IssueAction.CreateSubTask -> { BaseActionFragment.newInstance(issueKey) { CreateSubTaskRedirectFragment() } }
            IssueAction.Edit -> { BaseActionFragment.newInstance(issueKey) { EditIssueRedirectActionFragment() } }
            else -> null
        }
}
