/*
 * Callbacks a screen implements so that actions can swap or clear its fragments, start activities
 * and receive issue events.
 */
package net.obrino.jiraconnectandroid.issue.actions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

interface IssueActionHost {

  fun onActionsReplaceFragment(fragment: Fragment)
  fun onActionsStartActivity(intentBuilder: (Activity) -> Intent)
  fun onActionsClearFragments()
  fun onActionsIssueEvent(event: IssueAction.Event)

}
