/*
 * A fragment with no layout of its own that, once created, toggles whether the current user
 * watches the issue named by the key stored in its arguments. Callers build it through
 * newInstance, which puts the key in the bundle. onAttach injects the presenter, and
 * onActivityCreated binds this fragment as the presenter's view before asking it to toggle. The
 * nested Dagger module builds the presenter through ExactViewModelFactory.createInScopeOf with
 * this fragment.
 */
package net.obrino.jiraconnectandroid.issue.actions.watch

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Provider

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.View

class WatchIssueActionFragment : Fragment(), View {
    @Inject lateinit var presenter: WatchIssuePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must run before the toggle, because clickToggleWatchIssue returns at once while no
        // view is bound.
        presenter.setView(this, lifecycle)

        // Toggle only once, not again after a recreation
        if (savedInstanceState == null) {
            presenter.clickToggleWatchIssue()
        }
    }

    @Module
    class WatchIssueInjectionHelper {
        @Provides
        fun presenter(fragment: WatchIssueActionFragment,
                      interactor: Provider<WatchIssueInteractor>,
                      schedulersConfig: Provider<SchedulersConfig>,
                      errorHandler: Provider<ErrorHandler>
        ): WatchIssuePresenter = ExactViewModelFactory.createInScopeOf(fragment) {
            // The get() calls sit inside the factory lambda, so the interactor, schedulers and
            // error handler are obtained only if the factory runs it.
            WatchIssuePresenter(
                    interactor.get(),
                    schedulersConfig.get(),
                    errorHandler.get())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(issueKey: String): WatchIssueActionFragment {
            val fragment = WatchIssueActionFragment()
            val args = Bundle()
            // The "issueKey" string must match the one getIssueKey reads.
            args.putString("issueKey", issueKey)
            fragment.arguments = args
            return fragment
        }

        /**
         * This is an extension declared inside the companion, so callers need the companion in
         * scope, as the presenter does with with(WatchIssueActionFragment). It throws if the
         * arguments are null or lack the key, for example when the fragment was built without
         * newInstance.
         */
        fun WatchIssueActionFragment.getIssueKey(): String {
            return arguments?.getString("issueKey")
                    ?: throw RuntimeException("No issue key in bundle: $arguments")
        }
    }
}
