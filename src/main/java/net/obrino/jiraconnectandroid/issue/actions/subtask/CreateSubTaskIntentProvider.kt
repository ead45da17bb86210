/*
 * Builds the Intent that opens sub-task creation for a parent issue, starting from a given
 * Activity.
 */
package net.obrino.jiraconnectandroid.issue.actions.subtask

import android.app.Activity
import android.content.Intent

interface CreateSubTaskIntentProvider {
    fun get(fromActivity: Activity, issueKey: String, issueTypeIcon: String?, projectKey: String?): Intent
}
