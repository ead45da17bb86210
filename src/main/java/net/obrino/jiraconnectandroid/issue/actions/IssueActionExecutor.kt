/*
 * Runs an issue action for a host fragment. When the factory returns a fragment, it replaces the
 * host's content. Otherwise the redirection handles the action, and a short toast appears if the
 * redirection reports that it has no route.
 */
package net.obrino.jiraconnectandroid.issue.actions

import android.widget.Toast
import androidx.fragment.app.Fragment
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp

class IssueActionExecutor @Inject constructor(
  private val factory: IssueActionFragmentFactory,
  private val redirection: IssueActionRedirection
) {

  fun <H> executeActionIn(host: H, issueAction: IssueAction, issueKey: String) where H: Fragment, H: IssueActionHost {
    val fragment = factory.createActionFragment(issueKey, issueAction)
    if (fragment != null) {
      host.onActionsReplaceFragment(fragment)
    } else {
      try {
        redirection.redirectActionExecution(host, issueKey, issueAction)
      } catch (e: IssueActionRedirection.IssueActionRedirectionNotFound) {
        // Only the not-found exception is caught here; any other exception from the redirection
        // reaches the caller.
        val message = "action $issueAction not supported yet"
        Toast.makeText(CoreApp.context, message, Toast.LENGTH_SHORT).show()
      }
    }
  }

  fun <H> stopAllActions(host: H): Unit where H: Fragment, H: IssueActionHost {
    host.onActionsClearFragments()
  }

}
