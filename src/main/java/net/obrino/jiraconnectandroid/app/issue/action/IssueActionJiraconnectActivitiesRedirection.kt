/*
 * Routes issue actions that need a screen to legacy Activities by handing the host a lambda that
 * builds the Intent. Log work and add attachment open their own Activity with the issue key. Share
 * opens a system chooser with the issue's browse URL. Every other action throws, so callers must
 * send only these three here.
 */
package net.obrino.jiraconnectandroid.app.issue.action

import android.content.Intent
import javax.inject.Inject
import net.obrino.jiraconnectandroid.home.R
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.IssueActionHost
import net.obrino.jiraconnectandroid.issue.actions.IssueActionRedirection
import net.obrino.jiraconnectandroid.jiraconnect.AttachmentActivity
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity
import net.obrino.jiraconnectandroid.utils.AsyncRestClient

/**
 * Starts legacy jiraconnect Activities for each [IssueAction] that needs a view implementation.
 */
internal class IssueActionJiraconnectActivitiesRedirection @Inject constructor() : IssueActionRedirection {

    override fun redirectActionExecution(host: IssueActionHost, issueKey: String, issueAction: IssueAction) {
        when (issueAction) {
            // Each branch passes the host a factory, not a ready Intent, so the host chooses when
            // to build and start it.
            IssueAction.LogWork -> host.onActionsStartActivity { activityFrom ->
                Intent(activityFrom, EditWorklogActivity::class.java).apply {
                    putExtra("key", issueKey)
                }
            }
            IssueAction.Share -> {
                // Computed when the action is routed, not when the lambda runs. For example, base
                // URL "B" and key "ABC-1" give "B/browse/ABC-1".
                val urlText = AsyncRestClient.getInstance().baseUrl + "/browse/" + issueKey
                // Opens the share widget for the issue URL
                host.onActionsStartActivity {
                    // run returns its last expression, so the lambda yields the chooser Intent,
                    // which wraps this ACTION_SEND one; apply would return the bare send Intent.
                    Intent(Intent.ACTION_SEND).run {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, urlText)
                        // The chooser title comes from the application instance, not the activity
                        // given to the lambda, which this branch ignores.
                        Intent.createChooser(
                            this,
                            MyApplication.getInstance().getString(R.string.share)
                        )
                    }
                }
            }
            IssueAction.AddAttachment -> host.onActionsStartActivity { activityFrom ->
                Intent(activityFrom, AttachmentActivity::class.java).apply {
                    putExtra("issueKey", issueKey)
                }
            }
            else -> {
                // Any action without a branch above ends here, including actions added to
                // IssueAction later.
                throw IssueActionRedirection.IssueActionRedirectionNotFound(issueAction)
            }
        }
    }

}
