/*
 * Routes profile screen actions to the helpers in ProfileModulesNavigation, resolving the Android
 * context to act from through the extensions in Utils.kt. Most handlers take an activity from
 * profileHomeFragment and pass it, usually with outerNavigationProvider, to a
 * ProfileModulesNavigation call. Notification settings is the exception: it needs a
 * FragmentNavHost rather than an activity, and does nothing when none is found.
 */
package net.obrino.jiraconnectandroid.home.navigators

import java.io.File
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.home.navigation.BranchedNavigation
import net.obrino.jiraconnectandroid.profile.home.ProfileHomeFragment
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsFragment
import net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment

class ProfileSubmodulesHomeNavigator(
    private val profileHomeFragment: ProfileHomeFragment,
    private val branchedNavigation: BranchedNavigation,
    private val outerNavigationProvider: HomeOuterNavigationProvider
) : ProfileHomeFragment.Host.Navigator {
    override fun navigateAvatarUploading(from: ProfileUserFragment) {
        // profileHomeFragment is non-null, so getHostActivity always calls its requireActivity and
        // never uses the branch fallback; this throws if the fragment is not attached to an
        // activity.
        val currentActivity = profileHomeFragment.getHostActivity(branchedNavigation)
        ProfileModulesNavigation.startUploadAvatarActivity(currentActivity, outerNavigationProvider)
    }

    override fun navigateSplashScreen(from: ProfileUserFragment) {
        val currentActivity = profileHomeFragment.getHostActivity(branchedNavigation)
        ProfileModulesNavigation.setSplashStateOnActivity(currentActivity, outerNavigationProvider)
    }

    override fun navigateSupportEmail(
        from: ProfileUserFragment,
        heading: String?,
        subject: String?,
        logFile: File?
    ) {
        val currentActivity = profileHomeFragment.getHostActivity(branchedNavigation)
        ProfileModulesNavigation.startSendSupportEmailActivity(
            currentActivity, outerNavigationProvider, heading, subject, logFile
        )
    }

    override fun navigateUserNotifications(from: ProfileUserFragment) {
        val currentActivity = profileHomeFragment.getHostActivity(branchedNavigation)
        ProfileModulesNavigation.startUserNotificationsActivity(currentActivity, outerNavigationProvider)
    }

    //region Settings Fragment
    override fun navigateNotificationSettings(from: ProfileSettingsFragment) {
        // findCurrentNavHost can return null (no host found and the current branch fragment is not
        // a FragmentNavHost); the tap is then dropped silently instead of failing.
        val navigator = profileHomeFragment.findCurrentNavHost(branchedNavigation) ?: return
        ProfileModulesNavigation.stackNotificationSettingsFragment(navigator)
    }
    //endregion

    override fun navigateRateApp() {
        val currentActivity = profileHomeFragment.getHostActivity(branchedNavigation)
        // Unlike the other activity routes, only the activity is passed here, not
        // outerNavigationProvider.
        ProfileModulesNavigation.startRateAppActivity(currentActivity)
    }

    override fun navigateReportProblem() {
        val currentActivity = profileHomeFragment.getHostActivity(branchedNavigation)
        ProfileModulesNavigation.startReportProblemActivity(currentActivity, outerNavigationProvider)
    }
}
