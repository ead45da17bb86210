/*
 * Turns a URL or deep link into an Intent and starts it. Three resolvers are asked in a fixed
 * order, and a caller-chosen fallback is asked only when none of them matches. navigate falls back
 * to the external browser and processDeepLink falls back to the main screen. All the work runs in
 * a GlobalScope coroutine, so both methods return at once and their outcome is only logged.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssueDetailsNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssuesListNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.MainScreenNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ProjectDetailsNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.UrlDestination
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.UrlNavigation

class UrlNavigationInteractor @Inject constructor(
    projectDetails: ProjectDetailsNavigation,
    issueDetails: IssueDetailsNavigation,
    issueList: IssuesListNavigation,
    private val externalBrowser: ExternalBrowserNavigation,
    private val home: MainScreenNavigation,
    private val resourceManager: ResourceManager
) {

    /**
     * Order decides ties: a URL that both the issue list and issue details accept goes to the
     * issue list.
     */
    private val navigators: List<UrlNavigation> =
        listOf(issueList, projectDetails, issueDetails)

    private fun navigateInternal(context: Context, url: String, externalNavigation: UrlNavigation) {
        LogUtilities.log("URL Redirection call received. url=$url")

        // With no dispatcher given, this runs on Dispatchers.Default. Resolution and startActivity
        // therefore happen off the caller's thread, and the passed context is held until the
        // coroutine ends.
        GlobalScope.launch {
            // the first navigator that resolves the url wins, the fallback navigator is asked last
            var destination = run {
                var resolvedDestination: UrlDestination? = null
                navigators.forEach {
                    // forEach cannot break early, so this null check stops later resolvers from
                    // being asked. If issueList returns null and projectDetails returns a
                    // destination, issueDetails is never called.
                    if (resolvedDestination == null) {
                        resolvedDestination = it.getDestination(url)
                    }
                }
                // The fallback may also return null, and then nothing is started.
                if (resolvedDestination == null) {
                    resolvedDestination = externalNavigation.getDestination(url)
                }
                resolvedDestination
            }
            LogUtilities.log("URL Redirection navigating to destination $destination")

            destination?.let { resolvedDestination ->
                val intent = when (resolvedDestination) {
                    is UrlDestination.Action -> {
                        // An implicit Intent has no component, so the system picks a handler for
                        // the action and the optional URI.
                        Intent().apply {
                            action = resolvedDestination.action
                            resolvedDestination.uri?.let { setData(it) }
                        }
                    }
                    is UrlDestination.Activity -> {
                        Intent(context, resolvedDestination.clazz).apply {
                            resolvedDestination.bundle?.let { putExtras(it) }
                        }
                    }
                }

                try {
                    // Assigning the flags replaces any that were already set. NEW_TASK allows
                    // starting from a non-activity context such as the application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    // Only a missing handler is caught, for example an action that no installed
                    // app handles. That case is logged and nothing else happens.
                    LogUtilities.logException("incorrect destination. $resolvedDestination", exception)
                }
            }
        }
    }

    fun navigate(context: Context, url: String) {
        navigateInternal(context, url, externalBrowser)
    }

    fun processDeepLink(context: Context, deepLink: String) {
        // The toast is shown on the caller's thread before resolution starts, so this method needs
        // a thread with a Looper, normally the main thread.
        Toast.makeText(context, "Processing", Toast.LENGTH_SHORT).show()
        navigateInternal(context, deepLink, home)
    }
}
