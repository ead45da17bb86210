/*
 * Runs a paged issue search screen with a list, pull-to-refresh and a collapsible filter child
 * fragment. User input such as refresh, item clicks, item actions, reaching the end of the list,
 * JQL changes and menu items goes to an injected presenter, which pushes results back through the
 * show and route methods. The presenter is attached last in onViewCreated, after the paging
 * builder it drives exists. Issue actions run through an injected executor, which calls back into
 * the IssueActionHost methods to start activities, attach one tagged action fragment or report
 * events. Filter settings are read from fragment arguments first and then from the activity's
 * intent extras.
 */
package net.obrino.jiraconnectandroid.issue.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import dagger.android.support.AndroidSupportInjection

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost
import net.obrino.jiraconnectandroid.core.utils.DialogAlerts
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.core.utils.lang.Optional
import net.obrino.jiraconnectandroid.core.utils.paging.PagingListBuilder
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.IssueActionExecutor
import net.obrino.jiraconnectandroid.issue.actions.IssueActionHost
import net.obrino.jiraconnectandroid.issue.databinding.IssueSearchFragmentBinding
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterFragment

class IssueSearchFragment : Fragment(), IssueSearchContract.View, IssueActionHost, IssueFilterFragment.Host {
    @Inject
    lateinit var presenter: IssueSearchContract.Presenter

    @Inject
    lateinit var issueActionExecutor: IssueActionExecutor

    private val actionFragmentTag = "issueActionFragment"
    /**
     * One subject is handed to every renderer the item factory creates, so a single emission
     * reaches all rows at once; the drag listener below emits an empty Optional into it.
     */
    private val closeSubject = PublishSubject.create<Optional<IssuePreviewRenderer>>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not held past the view
     * lifecycle; the show methods use safe calls because the presenter may call them while it is
     * null.
     */
    private var binding: IssueSearchFragmentBinding? = null
    /**
     * Assigned in onViewCreated, so any paging call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagingListBuilder: PagingListBuilder<IssuePreviewItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so presenter and issueActionExecutor are set before onCreate and
        // onViewCreated use them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Pans the window instead of resizing it and keeps the keyboard hidden when the screen
        // gains focus.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = IssueSearchFragmentBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, setup stops here and the presenter never receives this view.
        val binding = this.binding ?: return

        // This taps into the 'close' channel of each viewHolder
        // if scrolling starts, all selection events on the issue viewHolder should close
        binding.issueSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                when (newState) {
                    // Only the start of a drag reacts; the keyboard is dismissed using the list's
                    // own window token.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        closeSubject.onNext(Optional.empty())
                        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                    }
                }
            }
        })

        // hide the filter fragment once the list starts scrolling
        binding.issueSearchList.addOnScrollListener(
            StartScrollListener(20) {
                // Does nothing when no filter fragment is attached; otherwise it hides the filter
                // with an animation, and the commit refreshes the menu so the show-filter item
                // appears.
                changeFilterFragmentVisible(false)
            },
        )

        binding.issueSearchSwiperefresh.setOnRefreshListener {
            presenter.clickRefresh()
        }

        // Identity is the hash of the issue key, which is why updateItem and removeItem below pass
        // issueKey.hashCode(); content is compared through the item's own hashCode.
        pagingListBuilder =
            PagingListBuilder(
                itemList = binding.issueSearchList,
                identifyItem = { key.hashCode() },
                describeContent = { hashCode() },
                15,
                itemRendererFactory = {
                    IssuePreviewRenderer(
                        closeSubject = closeSubject,
                        onClickListener = { presenter.clickIssue(it) },
                        onActionClickListener = { item, action ->
                            presenter.clickAction(item, action)
                        },
                    )
                },
                onEndReachedListener = { presenter.clickLoadNextPage() },
            )

        // Bound to the view lifecycle and called after every listener and the builder are ready,
        // so callbacks from the presenter find a usable view; the saved state is passed on for
        // restoring.
        presenter.setView(this, viewLifecycleOwner.lifecycle, savedInstanceState)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.issue_search_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.issue_search_filter_show)
        // The filter button is shown only when the intent does not disable the filter and a filter
        // fragment exists and is hidden; with no fragment the elvis yields false. Example: filter
        // collapsed and no hidden flag gives true && true, so the item is visible.
        item?.isVisible = !isFilterHidden() && childFragmentManager.findFragmentById(R.id.issue_search_filter_container)?.isHidden ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.issue_search_filter_show -> {
                changeFilterFragmentVisible(true)
                true
            }
            R.id.issue_search_create_issue -> {
                presenter.clickCreateIssue()
                true
            }
            android.R.id.home -> {
                // Up navigation is routed through the back dispatcher, so it behaves like a back
                // press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Returns early when the container holds no fragment. The transition animates the layout
     * around the filter container and the list, but not their children, over the platform short
     * animation time. commitNow applies the change synchronously so the pending transition sees
     * it, and runOnCommit re-runs onPrepareOptionsMenu.
     */
    private fun changeFilterFragmentVisible(show: Boolean) {
        val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.issue_search_filter_container)
        fragment ?: return

        val animation = AutoTransition()
        animation.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        animation.excludeChildren(R.id.issue_search_filter_container, true)
        animation.excludeChildren(R.id.issue_search_list, true)
        TransitionManager.beginDelayedTransition(view as ViewGroup, animation)
        val transaction =
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_down,
                    R.anim.slide_out_top,
                )

        val registeredTransaction: FragmentTransaction = if (show) transaction.show(fragment) else transaction.hide(fragment)
        registeredTransaction
            .runOnCommit { requireActivity().invalidateOptionsMenu() }
            .commitNow()
    }

    override fun onFilterJqlChanged(jql: String?) {
        presenter.clickJqlChanged(jql)
    }

    override fun onActionsStartActivity(intentBuilder: (Activity) -> Intent) {
        val activity = requireActivity()
        startActivity(intentBuilder(activity))
    }

    /**
     * Any earlier action fragment is removed in the same transaction that adds the new one under
     * the same tag, so a new action replaces the previous one; it is added without a container.
     */
    override fun onActionsReplaceFragment(fragment: Fragment) {
        (
            childFragmentManager.findFragmentByTag(actionFragmentTag)
                ?.let { childFragmentManager.beginTransaction().remove(it) }
                ?: childFragmentManager.beginTransaction()
        )
            .add(fragment, actionFragmentTag)
            .commit()
    }

    override fun onActionsIssueEvent(event: IssueAction.Event) {
        presenter.handleActionsEvent(event)
    }

    /**
     * Commits nothing when no action fragment is attached.
     */
    override fun onActionsClearFragments() {
        childFragmentManager.findFragmentByTag(actionFragmentTag)
            ?.let { childFragmentManager.beginTransaction().remove(it).commit() }
    }

    override val filterArgument: IssueFilter? get() = getIssueFilter(this)

    /**
     * Built fresh on every read from the current arguments and intent extras.
     */
    override val filterConfig get() = IssueSearchContract.FilterConfig(isMinimizedState(), isFilterHidden(), getAdditionalFields())

    override fun routeFilter(
        filter: IssueFilter?,
        collapsed: Boolean,
    ) {
        // Refreshes the menu so the show-filter item follows the new collapsed state.
        activity?.invalidateOptionsMenu()

        // A collapsed filter is added and hidden in one transaction, so it never appears before
        // being hidden.
        val fragment = IssueFilterFragment.newInstance(filter, !collapsed)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.issue_search_filter_container, fragment)
            .let { transaction ->
                if (collapsed) {
                    transaction.hide(fragment)
                } else {
                    transaction
                }
            }
            .commit()
    }

    override fun routeIssueAction(
        issueItem: IssuePreviewItem,
        action: IssueAction,
    ) {
        // Items without a key are ignored, since the executor needs one.
        issueItem.key?.let { issueKey: String ->
            issueActionExecutor.executeActionIn(this, action, issueKey)
        }
    }

    override fun routeIssueDetails(
        issueKey: String,
        rawIssueData: String,
    ) {
        // Navigation goes through the IssueSearchFragmentHost that FragmentUtils resolves for this
        // fragment.
        FragmentUtils.onHost(this, IssueSearchFragmentHost::class.java)
            .issueSearchNavigator
            .navigateIssueDetails(this, issueKey, rawIssueData)
    }

    override fun routeCreateIssue() {
        FragmentUtils.onHost(this, IssueSearchFragmentHost::class.java)
            .issueSearchNavigator
            .navigateCreateIssue(this)
    }

    override fun closeIssueActions() {
        issueActionExecutor.stopAllActions(this)
    }

    override fun showPageProgress(
        progress: Boolean,
        forInitialPage: Boolean,
    ) {
        // The first page uses the swipe-refresh spinner; later pages use the paging builder's own
        // indicator.
        if (forInitialPage) {
            binding?.issueSearchSwiperefresh?.isRefreshing = progress
        } else {
            pagingListBuilder.showPageProgress(progress)
        }
    }

    override fun showPageError(
        page: Int,
        error: String,
    ) {
        // The page index is not used; every page error becomes a long toast.
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    override fun showPageLoaded(
        pageNumber: Int,
        page: List<IssuePreviewItem>,
    ) {
        // Page 0 clears the list first, so a refresh or new JQL replaces results. Example: pages 0
        // and 1 are shown, a refresh delivers page 0, the list resets, then holds only that page.
        if (pageNumber == 0) {
            pagingListBuilder.reset()
        }
        pagingListBuilder.addPage(page)
    }

    override fun showIssueUpdateProgress(
        issueKey: String,
        action: IssueAction,
    ) {
        // The key's hash must match identifyItem for the right row to update.
        pagingListBuilder.updateItem(issueKey.hashCode(), action)
    }

    override fun showIssueUpdated(updatedIssue: IssuePreviewItem) {
        pagingListBuilder.setItem(updatedIssue)
    }

    override fun showIssueDeleted(issueKey: String) {
        pagingListBuilder.removeItem(issueKey.hashCode())
    }

    override fun showErrorDialog(errorMessage: String) {
        DialogAlerts.showErrorAlert(this, errorMessage)
    }

    /**
     * The same keys are read from fragment arguments and from the activity's intent extras.
     */
    companion object {
        const val FILTER_KEY = "issueFilter"
        const val MINIMIZED_STATE_KEY = "minimizedStateKey"
        const val HIDDEN_STATE_KEY = "hiddenStateKey"
        const val ADDITIONAL_FIELDS_KEY = "additionalFieldsKey"

        @JvmStatic
        fun newInstance(
            filter: IssueFilter? = null,
            minimizedState: Boolean? = null,
        ): IssueSearchFragment {
            val fragment = IssueSearchFragment()
            val bundle = Bundle()
            bundle.putParcelable(FILTER_KEY, filter)
            // A null minimizedState is stored as false, so isMinimizedState then finds the key and
            // returns false, not its default of true.
            bundle.putBoolean(MINIMIZED_STATE_KEY, minimizedState ?: false)
            fragment.arguments = bundle
            return fragment
        }

        fun getIssueFilter(fragment: IssueSearchFragment): IssueFilter? =
            when {
                // Arguments win when they carry a filter; otherwise the intent's filter is used,
                // else null.
                fragment.arguments?.getParcelable<IssueFilter>(FILTER_KEY) != null -> fragment.arguments?.getParcelable(FILTER_KEY)
                fragment.activity?.intent?.extras?.getParcelable<IssueFilter>(FILTER_KEY) != null -> fragment.activity?.intent?.extras?.getParcelable(FILTER_KEY)
                else -> null
            }

        fun IssueSearchFragment.isMinimizedState(): Boolean? =
            when {
                // Arguments holding the key decide. Otherwise, if the intent has extras,
                // getBoolean gives false for a missing key. Only with no extras does the result
                // fall back to true. Example: newInstance() with no state gives false.
                arguments?.containsKey(MINIMIZED_STATE_KEY) == true -> arguments?.getBoolean(MINIMIZED_STATE_KEY)
                activity?.intent?.extras != null -> activity?.intent?.extras?.getBoolean(MINIMIZED_STATE_KEY)
                else -> null
            } ?: true

        fun IssueSearchFragment.isFilterHidden(): Boolean =
            when {
                // Read only from intent extras; a missing key or missing extras gives false.
                activity?.intent?.extras != null -> activity?.intent?.extras?.getBoolean(HIDDEN_STATE_KEY)
                else -> null
            } ?: false

        fun IssueSearchFragment.getAdditionalFields(): List<String> =
            when {
                // A missing list or missing extras yields an empty list.
                activity?.intent?.extras != null -> activity?.intent?.extras?.getStringArrayList(ADDITIONAL_FIELDS_KEY)
                else -> null
            } ?: emptyList()
    }
}
