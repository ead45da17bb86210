/*
 * Turns a QuickTransitionNotAllowedException into an Intent for TransitionActivity. It copies the
 * exception's raw transition field info, raw issue fields, transition key, issue key and project
 * id into extras, so the transition can be completed on that screen.
 */
package net.obrino.jiraconnectandroid.app.issue.action

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.actions.transition.QuickTransitionNotAllowedException
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueBlockerResolverIntentProvider
import net.obrino.jiraconnectandroid.jiraconnect.TransitionActivity

internal class TransitIssueBlockerResolverJiraconnectIntentProvider @Inject constructor() : TransitIssueBlockerResolverIntentProvider {

    override fun get(activityFrom: Activity, exception: QuickTransitionNotAllowedException) : Intent {
        return Intent(activityFrom, TransitionActivity::class.java).apply {
            // Raw values are passed through unparsed; "fields" holds the transition's field info
            // and "issueFields" holds the issue's own fields.
            putExtra("fields", exception.transitionFieldsInfoRaw)
            putExtra("issueFields", exception.issueFieldsRaw)
            putExtra("transitionKey", exception.transitionKey)
            putExtra("issueKey", exception.issueKey)
            putExtra("projectId", exception.projectId)
        }
    }

}
