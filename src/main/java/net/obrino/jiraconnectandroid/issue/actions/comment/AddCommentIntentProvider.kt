package net.obrino.jiraconnectandroid.issue.actions.comment

import android.app.Activity
import android.content.Intent

/**
 * Supplies the intent that opens the add-comment screen; its implementation is provided through DI.
 */
interface AddCommentIntentProvider {

    /**
     * Called on each navigation with the hosting activity; the returned intent is started
     * directly.
     */
    fun get(fromActivity: Activity, issueKey: String, isServiceDeskIssue: Boolean): Intent
}
