/*
 * Builds the Intent that opens EditIssueActivity for a single issue, identified only by its key.
 */
package net.obrino.jiraconnectandroid.app.issue.action

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueIntentProvider
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity

/**
 * Opens the original jiraconnect [EditIssueActivity].
 */
internal class EditIssueJiraconnectIntentProvider @Inject constructor() : EditIssueIntentProvider {

    override fun get(activityFrom: Activity, issueKey: String) : Intent {
        return Intent(activityFrom, EditIssueActivity::class.java).apply {
            // The issue key is the only data passed; the key string is not checked here, so an
            // empty key is forwarded as is.
            putExtra("issueKey", issueKey)
        }
    }

}
