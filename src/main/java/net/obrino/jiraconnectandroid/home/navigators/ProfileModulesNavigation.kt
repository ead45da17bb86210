/*
 * Stateless helpers for profile actions. They stack notification settings onto a FragmentNavHost,
 * open the app's store listing, swap the content view for the splash layout, and start the report,
 * avatar and notification screens through the outer navigation provider.
 */
package net.obrino.jiraconnectandroid.home.navigators

import android.app.Activity
import android.content.Intent
import android.net.Uri

import java.io.File

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.home.R
import net.obrino.jiraconnectandroid.home.navigation.FragmentNavHost
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsFragment

object ProfileModulesNavigation {

    fun stackNotificationSettingsFragment(navHost: FragmentNavHost) {
        navHost.stackFragment(CoreApp.getString(R.string.push_notifications), ProfileNotificationsFragment())
    }

    fun startRateAppActivity(activityFrom: Activity) {
        // The Play Store listing is built from the running app's package name. startActivity
        // throws ActivityNotFoundException when no installed app can view it.
        activityFrom.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activityFrom.packageName}")))
    }

    fun startReportProblemActivity(activityFrom: Activity,
                                   outerNavigationProvider: HomeOuterNavigationProvider) {
        // The subject embeds the provider's appExtensionString, so a value X gives the subject
        // "Android X Problem"; the activity's current title becomes the report title.
        outerNavigationProvider.startReportProblemActivity(activityFrom, subject = "Android ${outerNavigationProvider.appExtensionString} Problem", title = activityFrom.title.toString())
    }

    fun startSendSupportEmailActivity(activityFrom: Activity,
                                      outerNavigationProvider: HomeOuterNavigationProvider,
                                      heading: String? = null, subject: String? = null, logFile: File? = null) {
        // heading, subject and logFile are passed positionally after the activity, so their order
        // must match the provider method's parameters; each of them defaults to null.
        outerNavigationProvider.startReportProblemActivity(activityFrom, heading, subject, logFile)
    }

    fun startUploadAvatarActivity(activityFrom: Activity,
                                  outerNavigationProvider: HomeOuterNavigationProvider) {
        activityFrom.startActivity(outerNavigationProvider.createUploadAvatarIntent(activityFrom))
    }

    fun setSplashStateOnActivity(activity: Activity, outerNavigationProvider: HomeOuterNavigationProvider) {
        // Replaces the activity's entire view hierarchy with the splash layout.
        activity.setContentView(outerNavigationProvider.splashScreenLayoutId)
    }

    fun startUserNotificationsActivity(activityFrom: Activity,
                                       outerNavigationProvider: HomeOuterNavigationProvider) {
        activityFrom.startActivity(outerNavigationProvider.createUserNotificationsIntent(activityFrom))
    }
}
