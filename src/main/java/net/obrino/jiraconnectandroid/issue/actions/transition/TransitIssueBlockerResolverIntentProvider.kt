/*
 * Builds the Intent for the screen that resolves a blocked transition from the exception's data.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition

import android.app.Activity
import android.content.Intent

interface TransitIssueBlockerResolverIntentProvider {
    fun get(activityFrom: Activity, exception: QuickTransitionNotAllowedException): Intent
}
