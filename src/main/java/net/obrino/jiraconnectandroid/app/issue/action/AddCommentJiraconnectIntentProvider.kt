/*
 * Builds the Intent that opens EditCommentActivity for one issue, passing the issue key and the
 * service-desk flag as extras.
 */
package net.obrino.jiraconnectandroid.app.issue.action

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentIntentProvider
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditCommentActivity

/**
 * Opens the original jiraconnect [EditCommentActivity].
 */
internal class AddCommentJiraconnectIntentProvider @Inject constructor() : AddCommentIntentProvider {

    override fun get(fromActivity: Activity, issueKey: String, isServiceDeskIssue: Boolean) : Intent {
        return Intent(fromActivity, EditCommentActivity::class.java).apply {
            // Extras are looked up by string name, so the receiver must read "key" here, not the
            // "issueKey" name used by the edit and sub-task providers.
            putExtra("key", issueKey)
            putExtra("isServiceDesk", isServiceDeskIssue)
        }
    }

}
