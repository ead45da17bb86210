/*
 * Builds intents that let the home screen open app activities such as issue details, issue search,
 * issue creation, the activity stream, notifications and avatar upload, and exposes a few app
 * resources. Each intent names an explicit activity class and is built from the calling activity.
 * Data travels as intent extras, except raw issue data, which is handed over through the
 * application instance.
 */
package net.obrino.jiraconnectandroid.app.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.File
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.UploadAvatarActivity
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity
import net.obrino.jiraconnectandroid.model.Filter
import net.obrino.jiraconnectandroid.model.Issue
import net.obrino.jiraconnectandroid.utils.SupportUtilities

class HomeJiraconnectOuterNavigationProvider @Inject constructor(private val mdmConfigurationInteractor: MdmConfigurationInteractor) : HomeOuterNavigationProvider {

	override fun createIssueDetailsIntent(activityFrom: Activity, issueKey: String, rawIssueData: String?): Intent {
		// When raw data is given, it is parsed into an Issue and stored on the application
		// instance before the intent is built; the intent itself carries only the issue key.
		rawIssueData?.let { MyApplication.getInstance().setData(Issue(it)) }

		val intent = Intent(activityFrom, IssueDetailActivity::class.java)
		intent.putExtra("issueKey", issueKey)
		return intent
	}

	override fun createIssueSearchIntent(activityFrom: Activity, issueKey: String): Intent {
		val bundle = Bundle()
		val intent = Intent(activityFrom, IssueSwipeActivity::class.java)
		val filter = Filter("JQL")

		// Builds a JQL query that matches only this key; for example, "ABC-1" gives key in
		// ("ABC-1").
		filter.setJql(String.format("key in (\"%s\")", issueKey))

		// The search screen receives the filter, the operation name "JQL" and the key together in
		// one bundle.
		bundle.putParcelable("filter", filter)
		bundle.putString("operation", "JQL")
		bundle.putString("issueKey", issueKey)
		intent.putExtras(bundle)

		return intent
	}

	override fun createIssueCreationIntent(activityFrom: Activity): Intent =
			Intent(activityFrom, CreateIssueActivity::class.java)

	override fun createActivityStreamIntent(activityFrom: Activity): Intent = Intent(activityFrom, ActivityStreamActivity::class.java)

	override fun startReportProblemActivity(activityFrom: Activity, heading: String?, subject: String?, logFile: File?, title: String?) {
		// The recipient is the support address from the MDM configuration, read on each call.
		SupportUtilities.startEmailActivity(null, activityFrom, heading, mdmConfigurationInteractor.supportEmail, subject, title, logFile)
	}

	override fun createUserNotificationsIntent(activityFrom: Activity): Intent = Intent(activityFrom, NotificationActivity::class.java)

	/**
	 * Resolved from the application resources on each access.
	 */
	override val appExtensionString: String get() = MyApplication.getInstance().getString(R.string.app_extension)

	override fun createUploadAvatarIntent(activityFrom: Activity): Intent = Intent(activityFrom, UploadAvatarActivity::class.java)

	override val splashScreenLayoutId: Int get() = R.layout.activity_splash
}
