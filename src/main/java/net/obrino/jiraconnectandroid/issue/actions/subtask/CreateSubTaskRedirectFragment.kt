/*
 * Fragment with no view logic of its own that turns the create-sub-task action into navigation:
 * after injection it hands itself to the presenter, which later calls navigateCreateSubTaskImpl to
 * start the provider's Intent. The nested module builds that presenter through
 * ExactViewModelFactory in this fragment's scope.
 */
package net.obrino.jiraconnectandroid.issue.actions.subtask

import android.content.Context
import android.os.Bundle
import dagger.Module
import dagger.Provides
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment

class CreateSubTaskRedirectFragment : BaseActionFragment() {

    @Inject lateinit var presenter: MyPresenter
    @Inject lateinit var createSubTaskIntentProvider: CreateSubTaskIntentProvider

    override fun action(): IssueAction = IssueAction.CreateSubTask

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach and before onActivityCreated, so both lateinit
        // fields are set before setView uses presenter.
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.setView(this, lifecycle)
    }

    fun navigateCreateSubTaskImpl(issueKey: String, issueTypeIcon: String?, projectKey: String?) {
        // requireActivity throws IllegalStateException if the fragment has no activity when the
        // presenter calls this.
        startActivity(createSubTaskIntentProvider.get(requireActivity(), issueKey, issueTypeIcon, projectKey))
    }

    interface MyPresenter : Presenter<CreateSubTaskRedirectFragment> 

    @Module
    class CreateSubTaskInjectionHelper {
        /**
         * The Provider defers construction: presenter.get() runs only inside the lambda, when
         * ExactViewModelFactory asks for an instance.
         */
        @Provides fun presenter(fragmentRedirect: CreateSubTaskRedirectFragment,
                                presenter: Provider<CreateSubTaskRedirectPresenter>)
                : MyPresenter = ExactViewModelFactory.createInScopeOf(fragmentRedirect) { presenter.get() }
    }
}
