/*
 * Fragment for the Link issue action. It injects itself on attach, hands itself and its lifecycle
 * to LinkIssuePresenter once the activity exists, and starts the linking flow on a fresh creation.
 * The presenter then drives every step by passing Picker instances to showPicker, which this
 * fragment only displays. The nested Dagger module supplies the presenter through
 * ExactViewModelFactory, scoped to this fragment.
 */
package net.obrino.jiraconnectandroid.issue.actions.link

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
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.View
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment
import net.obrino.jiraconnectandroid.issue.core.SuggestedIssueRepository
import net.obrino.jiraconnectandroid.issue.system.LinkRepository

class LinkIssueActionFragment : BaseActionFragment(), View {

    override fun action() = IssueAction.Link

    @Inject lateinit var presenter: LinkIssuePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so the lateinit presenter is set before onActivityCreated reads
        // it. Reading it earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must run before clickStartLinking, because the presenter returns early while its
        // view is null.
        presenter.setView(this, lifecycle)
        // Start the picker flow only on first creation, not after a restore
        if (savedInstanceState == null) {
            presenter.clickStartLinking()
        }
    }

    fun showPicker(picker: Picker) {
        // requireActivity throws if the fragment is no longer attached.
        picker.show(requireActivity())
    }



    @Module
    class LinkIssueInjectionHelper {

        @Provides fun presenter(
                fragment: LinkIssueActionFragment,
                linkRepository: Provider<LinkRepository>,
                suggestedIssueRepository: Provider<SuggestedIssueRepository>,
                errorHandler: Provider<ErrorHandler>,
                schedulersConfig: Provider<SchedulersConfig>
                ): LinkIssuePresenter {
            // The Providers are resolved inside the lambda, so the repositories, handler and
            // schedulers are fetched only when the factory actually builds a presenter.
            return ExactViewModelFactory.createInScopeOf(fragment) { LinkIssuePresenter(
                    linkRepository.get(), suggestedIssueRepository.get(), errorHandler.get(),
                    schedulersConfig.get()) }
        }
    }
}
