/*
 * Declares what a host module must provide for outer navigation. Most of it is Intent builders
 * keyed on the calling Activity, plus a splash layout resource id, an optional string and one
 * method that opens a report screen directly.
 */
package net.obrino.jiraconnectandroid.core.trash

import android.app.Activity
import android.content.Intent
import java.io.File

interface HomeOuterNavigationProvider {

    fun createIssueDetailsIntent(activityFrom: Activity, issueKey: String, rawIssueData: String? = null): Intent

    fun createIssueSearchIntent(activityFrom: Activity, issueKey: String): Intent

    fun createIssueCreationIntent(activityFrom: Activity): Intent

    fun createActivityStreamIntent(activityFrom: Activity): Intent

    val splashScreenLayoutId: Int

    val appExtensionString: String?

    fun createUserNotificationsIntent(activityFrom: Activity): Intent

    fun createUploadAvatarIntent(activityFrom: Activity): Intent

    /**
     * Unlike the builders above, this returns nothing, so the implementation starts the screen
     * itself; every argument after the Activity is optional.
     */
    fun startReportProblemActivity(
        activityFrom: Activity,
        heading: String? = null,
        subject: String? = null,
        logFile: File? = null,
        title: String? = null
    )
}
