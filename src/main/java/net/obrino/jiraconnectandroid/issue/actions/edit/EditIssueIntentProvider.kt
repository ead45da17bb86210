/*
 * Supplies the Intent that opens editing of one issue, by key.
 */
package net.obrino.jiraconnectandroid.issue.actions.edit

import android.app.Activity
import android.content.Intent

interface EditIssueIntentProvider {

    fun get(activityFrom: Activity, issueKey: String): Intent
}
