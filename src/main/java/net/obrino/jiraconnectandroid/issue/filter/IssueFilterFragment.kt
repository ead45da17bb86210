/*
 * Hosts a swappable child editor (basic or advanced) for an issue filter's JQL and relays that
 * editor's events to an injected presenter, which drives this view back through the contract
 * methods. The filter and a focus flag travel in the fragment arguments. The presenter is injected
 * in onAttach and bound to the view lifecycle in onViewCreated. Child editors report JQL edits and
 * mode switches through the Host callbacks, and the presenter answers with showEditMode, which
 * swaps the child in a single container and then updates its editor. JQL changes are also
 * forwarded upward to this fragment's own Host.
 */
package net.obrino.jiraconnectandroid.issue.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceFragment
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicFragment
import net.obrino.jiraconnectandroid.issue.filter.core.IssueFilterEditorFragment

class IssueFilterFragment : Fragment(),
  IssueFilterContract.View,
  IssueFilterBasicFragment.Host,
  IssueFilterAdvanceFragment.Host {
  @Inject
  lateinit var presenter: IssueFilterContract.Presenter

  /**
   * Read by onPrepareOptionsMenu and written only by showFilterCanBeSaved, which also invalidates
   * the menu so the new value is applied.
   */
  private var saveMenuOptionEnabled = false

  companion object {
    @JvmStatic
    fun newInstance(
      filter: IssueFilter? = null,
      forceFocus: Boolean = false
    ): IssueFilterFragment {
      return IssueFilterFragment().apply {
        arguments = Bundle().apply {
          // A null filter is stored as null, so issueFilter later reads back null for an unsaved
          // search.
          putParcelable("filter", filter)
          putBoolean("forceFocus", forceFocus)
        }
      }
    }

    /**
     * Both extensions yield null when the fragment has no arguments bundle; isFocusForced gives
     * false when only the key is absent.
     */
    val IssueFilterFragment.issueFilter: IssueFilter? get() =
      arguments?.getParcelable("filter")
    val IssueFilterFragment.isFocusForced: Boolean? get() =
      arguments?.getBoolean("forceFocus", false)
  }

  override val issueFilterArgument: IssueFilter? get() = issueFilter

  override val isFocusForced: Boolean? get() = arguments?.getBoolean("forceFocus", false)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The presenter must be injected here because onViewCreated uses it.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this fragment.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.issue_filter_menu, menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    val filterSaveItem = menu.findItem(R.id.issue_filter_save)

    // The save item may be missing from the menu; when present, its visibility and enabled state
    // follow the same flag.
    filterSaveItem?.let {
      filterSaveItem.isVisible = saveMenuOptionEnabled
      filterSaveItem.isEnabled = saveMenuOptionEnabled
    }
  }

  /**
   * Returning true consumes the selection; unknown ids fall through to the default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.issue_filter_save -> {
        presenter.clickSaveFilter()
        true
      }
      R.id.issue_filter_save_as -> {
        presenter.clickSaveFilterAs()
        true
      }
      R.id.issue_filter_discard -> {
        presenter.clickDiscardChanges()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.issue_filter_fragment, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view lifecycle is passed, not the fragment's, so the presenter's binding follows the
    // view's creation and destruction.
    presenter.setView(this, viewLifecycleOwner.lifecycle, savedInstanceState)
  }

  override fun onBasicFilterNavigateAdvanceMode(jql: String?) {
    presenter.clickChangeEditMode(
      IssueFilterContract.EditMode.Advanced,
      jql
    )
  }

  override fun onBasicFilterNavigatePreviousMode() {
    presenter.clickPreviousEditMode(IssueFilterContract.EditMode.Basic)
  }

  override fun onBasicFilterChanged(jql: String?) {
    presenter.clickEditorJqlChanged(jql)
  }

  override fun onAdvanceFilterChanged(jql: String?) {
    presenter.clickEditorJqlChanged(jql)
  }

  override fun onAdvanceFilterNavigateBasicMode(jql: String?) {
    presenter.clickChangeEditMode(
      IssueFilterContract.EditMode.Basic,
      jql
    )
  }

  override fun showFilterCanBeSaved(canBeSaved: Boolean) {
    saveMenuOptionEnabled = canBeSaved
    // Rebuilding the menu re-runs onPrepareOptionsMenu with the new flag.
    requireActivity().invalidateOptionsMenu()
  }

  override fun showTitleAsFilterNameOrDefault(filterName: String?, hasUnsavedModification: Boolean) {
    (requireActivity() as? AppCompatActivity)?.let {
      // Example: a null name with unsaved changes gives the search string followed by " *"; a name
      // "Bugs" without changes gives just "Bugs".
      it.supportActionBar?.title = (filterName ?: it.getString(R.string.search)) +
        (if (hasUnsavedModification) " *" else "")
    }
  }

  /**
   * The name reaches the presenter only when the positive button is pressed and the EditText is
   * found; the initial text is set in the show listener because the view from setView can be found
   * only once the dialog is shown.
   */
  override fun showSaveFilterNameInput(initialName: String) {
    AlertDialog.Builder(requireContext())
      .setTitle("Enter filter name")
      .setView(R.layout.issue_filter_name_input_layout)
      .setPositiveButton("Save as") { dialog, _ ->
        (dialog as AlertDialog).findViewById<EditText>(R.id.issue_filter_name_input_edit_text)
          ?.text
          ?.toString()
          ?.let {
            presenter.clickReadFilterNameForSaveFilterAs(it)
          }
      }
      .create()
      .apply {
        setOnShowListener {
          findViewById<EditText>(R.id.issue_filter_name_input_edit_text)
            ?.setText(initialName)
        }
      }
      .show()
  }

  /**
   * handleErrors chooses which update method the editor uses, and focus is requested only after
   * the JQL has been applied.
   */
  private fun onEditorFragmentChanged(handleErrors: Boolean, jql: String?, initiateFocus: Boolean, fragment: IssueFilterEditorFragment) {
    if (handleErrors) {
      fragment.updateEditorWithErrorHandling(jql)
    } else {
      fragment.tryUpdateEditor(jql)
    }

    if (initiateFocus) {
      fragment.focusEditor()
    }
  }

  override fun showEditMode(
    editMode: IssueFilterContract.EditMode,
    jql: String?,
    initiateFocus: Boolean,
    handleErrors: Boolean
  ) {
    val currentImplementationFragment = childFragmentManager
      .findFragmentById(R.id.issue_filter_implementation_fragment)

    // A transaction is built only when the container is empty or holds the other editor type; if
    // the requested editor is already shown, transaction is null and no fragment is replaced.
    val transaction = when (editMode) {
      IssueFilterContract.EditMode.Basic -> if (currentImplementationFragment !is IssueFilterBasicFragment) {
        childFragmentManager.beginTransaction()
          .replace(
            R.id.issue_filter_implementation_fragment,
            IssueFilterBasicFragment()
          )
      } else {
        null
      }
      IssueFilterContract.EditMode.Advanced -> if (currentImplementationFragment !is IssueFilterAdvanceFragment) {
        childFragmentManager.beginTransaction()
          .replace(
            R.id.issue_filter_implementation_fragment,
            IssueFilterAdvanceFragment()
          )
      } else {
        null
      }
    }

    // commit runs later, so the update is deferred with runOnCommit until the new child is in the
    // container, and that child is cast to IssueFilterEditorFragment; without a transaction the
    // elvis branch updates the existing child directly.
    transaction?.runOnCommit {
      childFragmentManager
        .findFragmentById(R.id.issue_filter_implementation_fragment)
        ?.let {
          onEditorFragmentChanged(handleErrors = handleErrors, jql = jql, initiateFocus = initiateFocus, fragment = it as IssueFilterEditorFragment)
        }
    }?.commit() ?: run {
      (currentImplementationFragment as? IssueFilterEditorFragment)?.let {
        onEditorFragmentChanged(handleErrors = handleErrors, jql = jql, initiateFocus = initiateFocus, fragment = it)
      }
    }
  }

  /**
   * Gives false for both modes while the container is empty.
   */
  override fun isEditModeActive(editMode: IssueFilterContract.EditMode): Boolean =
    childFragmentManager.findFragmentById(R.id.issue_filter_implementation_fragment)
      .let { currentFragment ->
        when (editMode) {
          IssueFilterContract.EditMode.Basic -> currentFragment is IssueFilterBasicFragment
          IssueFilterContract.EditMode.Advanced -> currentFragment is IssueFilterAdvanceFragment
        }
      }

  override val editMode: IssueFilterContract.EditMode? get() {
    val currentFragment = childFragmentManager.findFragmentById(R.id.issue_filter_implementation_fragment)
    // Maps the current child to its mode; an empty container gives null, and any other fragment
    // type throws.
    return when (currentFragment) {
      null -> null
      is IssueFilterBasicFragment -> IssueFilterContract.EditMode.Basic
      is IssueFilterAdvanceFragment -> IssueFilterContract.EditMode.Advanced
      else -> throw RuntimeException("unknown edit mode: ${currentFragment.javaClass}")
    }
  }

  /**
   * Passes the JQL to whatever host FragmentUtils.onHost resolves for Host.
   */
  override fun notifyFilterChanged(jql: String?) {
    (FragmentUtils.onHost(this, IssueFilterFragment.Host::class.java)).onFilterJqlChanged(jql)
  }

  interface Host {
    fun onFilterJqlChanged(jql: String?)
  }
}
