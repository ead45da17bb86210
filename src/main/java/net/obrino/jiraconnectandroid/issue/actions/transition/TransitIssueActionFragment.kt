/*
 * Fragment that drives an issue transition: once its presenter is attached, it asks for a
 * transition picker, which is shown through showPicker. showTransitionBlockersResolver launches
 * the blocker resolver for a result. A confirmed or cancelled return then makes the presenter
 * finalize. The issue key travels in the arguments bundle set by newInstance.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

class TransitIssueActionFragment : Fragment(), net.obrino.jiraconnectandroid.core.xmlUi.mvp.View {

    @Inject lateinit var transitIssueBlockerResolverIntentProvider: TransitIssueBlockerResolverIntentProvider
                             
    @Inject lateinit var presenter: TransitIssuePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setView must run first so the presenter has this view when requestTransitionPicker
        // follows.
        presenter.setView(this, lifecycle)
        presenter.requestTransitionPicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code from the resolver, such as RESULT_FIRST_USER, is ignored and the
        // presenter is not finalized.
        if (requestCode == BLOCKER_RESOLVER_REQUEST_CODE &&
                (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            // Finalize whether the resolver was confirmed or cancelled
            presenter.clickFinalize()
        }
    }

    fun showPicker(picker: Picker) {
        picker.show(requireActivity())
    }

    fun showTransitionBlockersResolver(exception: QuickTransitionNotAllowedException) {
        startActivityForResult(transitIssueBlockerResolverIntentProvider.get(requireActivity(), exception), BLOCKER_RESOLVER_REQUEST_CODE)
    }

    companion object {
        /**
         * Compared in onActivityResult to recognise the resolver's result.
         */
        const val BLOCKER_RESOLVER_REQUEST_CODE = 1

        /**
         * Reads the key written by newInstance; a missing bundle or key throws RuntimeException
         * naming the arguments.
         */
        fun TransitIssueActionFragment.getIssueKey() = arguments?.getString("issueKey") ?: throw RuntimeException("No issue key in bundle: $arguments")

        @JvmStatic fun newInstance(issueKey: String): TransitIssueActionFragment {
            val fragment = TransitIssueActionFragment()
            val args = Bundle()
            // This key must stay identical to the one getIssueKey reads.
            args.putString("issueKey", issueKey)
            fragment.arguments = args
            return fragment
        }
    }

    @Module
    class TransitIssueInjectionHelper {
        /**
         * Builds TransitIssuePresenter directly inside the lambda, so the Providers are resolved
         * only when ExactViewModelFactory invokes it.
         */
        @Provides fun presenter(fragment: TransitIssueActionFragment,
                                transitIssueInteractor: Provider<TransitIssueInteractor>,
                                errorHandler: Provider<ErrorHandler>,
                                schedulersConfig: Provider<SchedulersConfig>): TransitIssuePresenter =
                ExactViewModelFactory.createInScopeOf(fragment) { TransitIssuePresenter(transitIssueInteractor.get(), schedulersConfig.get(), errorHandler.get()) }
    }
}
