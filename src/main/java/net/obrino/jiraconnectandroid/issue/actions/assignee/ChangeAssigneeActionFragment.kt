/*
 * Hosts the change-assignee flow in a fragment. It reads the issue key from its arguments and has
 * the presenter injected on attach. Once the activity is created, it binds itself to the presenter
 * and asks for the assignee picker, then shows whatever picker it receives. The Dagger module
 * builds the presenter through ExactViewModelFactory, scoped to this fragment.
 */
package net.obrino.jiraconnectandroid.issue.actions.assignee

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.View
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

class ChangeAssigneeActionFragment : Fragment(), View {

  companion object {
    private const val KeyIssueKey = "issueKey"

    @JvmStatic
    fun newInstance(issueKey: String) = ChangeAssigneeActionFragment().apply {
      val args = Bundle()
      args.putString(KeyIssueKey, issueKey)
      arguments = args
    }

    /**
     * Throws when the arguments are missing or lack the key, so the fragment has to be created
     * through newInstance.
     */
    fun ChangeAssigneeActionFragment.getIssueKey(): String = arguments?.getString(KeyIssueKey)
      ?: throw RuntimeException("No issue key in bundle: $arguments")
  }

  @Inject
  lateinit var presenter: ChangeAssigneePresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injecting in onAttach sets presenter before onActivityCreated uses it.
    AndroidSupportInjection.inject(this)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    presenter.setView(this, lifecycle)
    presenter.requestAssigneePicker()
  }

  fun showAssigneePicker(picker: Picker) {
    // requireActivity throws if the fragment is not attached to an activity.
    picker.show(requireActivity())
  }

  @Module
  class ChangeAssigneeInjectionHelper {
    @Provides
    fun presenter(fragment: ChangeAssigneeActionFragment,
                  interactor: Provider<ChangeAssigneeInteractor>,
                  errorHandler: Provider<ErrorHandler>): ChangeAssigneePresenter {
      return ExactViewModelFactory.createInScopeOf(fragment) {
        ChangeAssigneePresenter(interactor.get(), errorHandler.get())
      }
    }
  }

}
