/*
 * Acts as an action with no screen of its own: it launches the Intent from EditIssueIntentProvider
 * for the fragment's issue key, then reports back once a result arrives. Injection in onAttach
 * must come before onActivityCreated, which reads the provider.
 */
package net.obrino.jiraconnectandroid.issue.actions.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment

/**
 * Opens the issue edit activity and reports an update once it returns.
 */
class EditIssueRedirectActionFragment : BaseActionFragment() {

    override fun action(): IssueAction = IssueAction.Edit

    @Inject lateinit var editIssueIntentProvider: EditIssueIntentProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The edit screen is opened once, when the fragment's activity is first created.
        if (savedInstanceState == null) {
            startActivityForResult(
                    editIssueIntentProvider.get(requireActivity(), getIssueKey()),
                    EDIT_ISSUE_REQUEST_CODE)
        }
    }

    /**
     * Reports an update for every result delivered here, whatever the request code or result code,
     * so closing the edit screen without saving also triggers it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        notifyUpdateEvent()
    }

    companion object {
        /**
         * Passed to startActivityForResult; onActivityResult does not compare against it.
         */
        private const val EDIT_ISSUE_REQUEST_CODE = 1
    }
}
