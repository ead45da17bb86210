/*
 * Builds the Intent that opens CreateIssueActivity in sub-task mode under a parent issue, carrying
 * the parent key plus the optional project key and issue type icon.
 */
package net.obrino.jiraconnectandroid.app.issue.action

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskIntentProvider
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity

/**
 * Opens the original jiraconnect [CreateIssueActivity].
 */
internal class CreateSubTaskJiraconnectIntentProvider @Inject constructor() : CreateSubTaskIntentProvider {

    override fun get(fromActivity: Activity, issueKey: String, issueTypeIcon: String?, projectKey: String?) : Intent {
        return Intent(fromActivity, CreateIssueActivity::class.java).apply {
            // This flag makes the Intent a sub-task request.
            putExtra("isCreateSubTaskAction", true)
            putExtra("issueKey", issueKey)
            // projectKey and issueTypeIcon may be null; each is still put, as a null extra, so the
            // key exists with no value.
            putExtra("projectKey", projectKey)
            putExtra("issueType", issueTypeIcon)
        }
    }

}
