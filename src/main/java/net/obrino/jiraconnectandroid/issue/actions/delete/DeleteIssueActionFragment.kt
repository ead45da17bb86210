/*
 * Hosts the issue deletion action: the fragment has no logic of its own and hands itself to a
 * DeleteIssuePresenter, which performs the delete. The presenter is injected in onAttach and given
 * the view in onActivityCreated, so injection must happen before that second callback runs.
 */
package net.obrino.jiraconnectandroid.issue.actions.delete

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

class DeleteIssueActionFragment : BaseActionFragment(), net.obrino.jiraconnectandroid.core.xmlUi.mvp.View {

    override fun action(): IssueAction = IssueAction.Delete

    @Inject lateinit var presenter: DeleteIssuePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills presenter through the dagger-android subcomponent generated for this fragment;
        // reading the lateinit field before this point would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.setView(this, lifecycle)
    }

    @Module
    class DeleteIssueInjectionHelper {
        @Provides
        fun presenter(
                fragment: DeleteIssueActionFragment,
                issueRepository: Provider<IssueRepository>,
                schedulersConfig: Provider<SchedulersConfig>,
                errorHandler: Provider<ErrorHandler>): DeleteIssuePresenter {

            // Each Provider is read only inside this lambda, so the repository, schedulers and
            // error handler are obtained only when the factory runs it.
            return ExactViewModelFactory.createInScopeOf(fragment) {
                DeleteIssuePresenter(
                        issueRepository.get(),
                        schedulersConfig.get(),
                        errorHandler.get())
            }
        }
    }
}
