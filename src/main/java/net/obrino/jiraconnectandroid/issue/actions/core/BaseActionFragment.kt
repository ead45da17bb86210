/*
 * Base class for issue action fragments. newInstance stores the issue key in the arguments bundle
 * and getIssueKey reads it back. The notify methods build events from the fragment's IssueAction
 * and pass them to the host found through FragmentUtils.onHost.
 */
package net.obrino.jiraconnectandroid.issue.actions.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.View
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.IssueActionHost

abstract class BaseActionFragment : Fragment(), View {

    /**
     * getIssueKey throws if the fragment was not created through newInstance.
     */
    fun notifyErrorEvent(error: String) {
        FragmentUtils.onHost(this, IssueActionHost::class.java).onActionsIssueEvent(action().errorEvent(this.getIssueKey(), error))
    }

    fun notifyUpdateEvent() {
        FragmentUtils.onHost(this, IssueActionHost::class.java).onActionsIssueEvent(action().updateEvent(this.getIssueKey()))
    }

    fun notifyDeleteEvent() {
        FragmentUtils.onHost(this, IssueActionHost::class.java).onActionsIssueEvent(action().updateEvent(this.getIssueKey()))
    }

    /**
     * Only asks the host to clear fragments; no event is sent.
     */
    fun closeActionFragment() {
        FragmentUtils.onHost(this, IssueActionHost::class.java).onActionsClearFragments()
    }

    /**
     * Supplies the event factories used by the notify methods.
     */
    abstract fun action(): IssueAction

    companion object {

        @JvmStatic
        fun <T : BaseActionFragment> newInstance(issueKey: String, constructor: () -> T): T {
            val fragment = constructor()
            val bundle = Bundle()
            bundle.putString("issueKey", issueKey)
            fragment.arguments = bundle
            return fragment
        }

        fun BaseActionFragment.getIssueKey(): String {
            // Never returns null: a missing bundle or key raises RuntimeException, with the
            // arguments in the message.
            return arguments?.getString("issueKey") ?: throw RuntimeException("No issue key in bundle: ${this.arguments}")
        }

    }
}
