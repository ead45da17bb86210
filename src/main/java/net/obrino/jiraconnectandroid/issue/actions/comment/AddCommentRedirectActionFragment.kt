/*
 * Handles the add-comment issue action by opening a separate add-comment screen instead of showing
 * its own content. Dagger fills the intent provider and presenter in onAttach. onActivityCreated
 * then attaches the fragment to that presenter, and navigateAddCommentImpl starts the screen for a
 * given issue key and service-desk flag. The nested module creates the presenter through
 * ExactViewModelFactory, scoped to this fragment.
 */
package net.obrino.jiraconnectandroid.issue.actions.comment

import android.content.Context
import android.os.Bundle
import dagger.Module
import dagger.Provides
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository

class AddCommentRedirectActionFragment : BaseActionFragment() {

    /**
     * Reports IssueAction.AddComment as the action this fragment stands for.
     */
    override fun action(): IssueAction = IssueAction.AddComment

    @Inject lateinit var addCommentIntentProvider: AddCommentIntentProvider

    @Inject lateinit var presenterRedirect: AddCommentRedirectActionPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both lateinit fields stay unset until this runs, and reading them earlier throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)//Inject into a fragment, you need to call this!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle is passed along with the view.
        presenterRedirect.setView(this, lifecycle) // attach me to the Presenter (after Inject(this) is called, when I am sure that the Presenter is there)
    }

    fun navigateAddCommentImpl(issueKey: String, isServiceDeskIssue: Boolean) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        startActivity(addCommentIntentProvider.get(requireActivity(), issueKey, isServiceDeskIssue))
    }

    @Module
    class AddCommentInjectionHelper {
        @Provides
        fun presenter(fragmentRedirect: AddCommentRedirectActionFragment, slaRepository: Provider<SlaRepository>, issueRepository: Provider<IssueRepository>, schedulersConfig: Provider<SchedulersConfig>, errorHandler: Provider<ErrorHandler>) =
                ExactViewModelFactory.createInScopeOf(fragmentRedirect) {
                    // The Providers are resolved only inside this lambda, so their get() calls
                    // happen when the lambda runs, not when the module method is called.
                    AddCommentRedirectActionPresenter(slaRepository.get(), issueRepository.get(), schedulersConfig.get(), errorHandler.get())
                }
    }
}
