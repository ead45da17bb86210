/*
 * Hosts three agile screens as tabs that share one container. The tabs shown depend on the board
 * config loaded through AgileViewModel. onAttach reads the board id and starts loading.
 * onActivityCreated restores the saved tab index and the saved states of fragments that were
 * swapped out, then observes the config. Each config emission rebuilds the tabs and shows the
 * selected fragment. Selecting a tab swaps the fragment in the container and stores the outgoing
 * fragment's state in a SparseArray keyed by tab position. The app bar title, up arrow and options
 * menu follow AppBarViewModel flows.
 */
package net.obrino.jiraconnectandroid.agile.ui

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.ActivityAgileBinding
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.plan.PlanFragment
import net.obrino.jiraconnectandroid.agile.ui.fragments.BaseAgileFragment
import net.obrino.jiraconnectandroid.agile.ui.fragments.ReportBoardFragment
import net.obrino.jiraconnectandroid.agile.work.WorkFragment
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.LoggingSetup
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBar
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.MenuItemState

/**
 * Hosts the agile board tabs (plan, work and reports).
 */
class AgileHostFragment : Fragment() {

    /**
     * Set in onCreateView and read with safe calls, so tab work before the view exists does
     * nothing.
     */
    private var binding: ActivityAgileBinding? = null
    /**
     * A position among enabled tabs, not a menu id. It also keys savedStateSparseArray. The
     * default 0 picks the first enabled tab.
     */
    private var currentSelectItemId: Int = 0
    private var isFilterEnabled = false
    /**
     * Holds the saved state of fragments that left the container, keyed by the tab position they
     * held. showFragment restores from it only for fragments that are not added.
     */
    private var savedStateSparseArray: SparseArray<Fragment.SavedState> = SparseArray()
    /**
     * Built lazily on its first use in initTabs. By then, child fragments restored by the manager
     * can be found by tag and reused instead of duplicated.
     */
    private val tabList: List<BaseAgileFragment> by lazy { initTabList() }

    /**
     * This order (plan, work, reports) is the tab order. Positions are assigned later, and only to
     * enabled fragments.
     */
    private fun initTabList(): List<BaseAgileFragment> {
        val fragments = arrayListOf<BaseAgileFragment>()
        fragments.add(
            getFragmentByTag(PlanFragment.tag()) ?: PlanFragment.newInstance()
        )
        fragments.add(
            getFragmentByTag(WorkFragment.tag()) ?: WorkFragment.newInstance()
        )
        fragments.add(
            getFragmentByTag(ReportBoardFragment.tag) ?: ReportBoardFragment.newInstance()
        )
        return fragments
    }

    /**
     * Returns null when no child fragment carries the tag.
     */
    private fun getFragmentByTag(tag: String): BaseAgileFragment? {
        return (childFragmentManager.findFragmentByTag(tag) as BaseAgileFragment?)
    }

    @Inject
    lateinit var factory: AgileViewModel.Factory
    /**
     * The lazy delegate reads factory on first access, which is in onAttach after injection.
     */
    private val viewModel: AgileViewModel by viewModels { factory }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val sharedViewModel: AgileSharedDataViewModel by activityViewModels()
    internal val appBarViewModel: AppBarViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        LoggingSetup.setupLogging()
        LogUtilities.log("Agile host fragment")
        super.onCreate(savedInstanceState)
        // Without this, the fragment gets no options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        // Must run first: viewModel below is created from the injected factory.
        AndroidSupportInjection.inject(this)
        // The fragment argument wins over the activity intent extra under the same key.
        val boardId: String? =
            arguments?.getString(AGILE_BOARD_PREF) ?: activity?.intent?.getStringExtra(
                AGILE_BOARD_PREF
            )
        boardId?.let { bId ->
            sharedViewModel.setData(this.lifecycleScope, listOf(bId))
        }

        // Set before loadData is called. A missing id leaves defaultBoard null.
        viewModel.defaultBoard = boardId?.toInt()
        viewModel.loadData()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityAgileBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted suspends collection below STARTED. The scope is the fragment's, so the
        // collectors live until the fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            appBarViewModel.title.collect {
                (activity as? AppCompatActivity?)?.supportActionBar?.title = it
            }
        }

        lifecycleScope.launchWhenStarted {
            appBarViewModel.navigationIconType.collect {
                val parentActivity = activity as? AppCompatActivity?
                when (it) {
                    null -> parentActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    AppBar.NavigationType.Back -> {
                        parentActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    }
                }

            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only a recreated fragment restores its state. A fresh one keeps index 0 and an empty
        // array.
        if (savedInstanceState != null) {
            // If the bundle lacks the array, the current empty array is kept.
            savedStateSparseArray =
                savedInstanceState.getSparseParcelableArray(SAVED_STATE_CONTAINER_KEY)
                    ?: savedStateSparseArray
            currentSelectItemId = savedInstanceState.getInt(SAVED_STATE_CURRENT_TAB_KEY)
            isFilterEnabled = savedInstanceState.getBoolean(SAVED_STATE_FILTER_ENABLED, false)
            // Returns null when no tabs exist yet. initTabs then uses the restored index to
            // select.
            binding?.tabs?.getTabAt(currentSelectItemId)?.select()
        }

        val parentActivity = requireActivity() as AppCompatActivity
        parentActivity.supportActionBar?.elevation = 0F


        // Each non-null config resets the title and rebuilds every tab. This title write and the
        // appBarViewModel title collector both set the bar title, and the last one wins.
        viewModel.configLiveData.observe(viewLifecycleOwner) { config ->
            config?.let {
                updateActivityTitle(it.currentViewConfig.name)
                initTabs(it)
            }
        }
    }

    private fun updateActivityTitle(name: String?) {
        val parentActivity = requireActivity() as AppCompatActivity
        parentActivity.supportActionBar?.title = name
    }

    /**
     * Maps menu item ids to their desired icon and visibility.
     */
    internal var appBarItemsStates: Map<Int, MenuItemState>? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Each call launches new collectors that keep this menu instance.
        lifecycleScope.launchWhenStarted {
            appBarViewModel.menuRes.collect { res ->
                LogUtilities.log("menu res =" + res)
                // With hasOwnOptionsMenu the menu is cleared even when res is null. A non-null res
                // always clears the menu and inflates it.
                if (appBarViewModel.hasOwnOptionsMenu) menu.clear()
                if (res != null) {
                    menu.clear()
                    inflater.inflate(res, menu)
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            appBarViewModel.customMenuState.collect {
                appBarItemsStates = it
                // Called directly so new states reach the captured menu without invalidating it.
                onPrepareOptionsMenu(menu)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Ids missing from the menu are skipped. The icon changes only when it is non-null, but
        // visibility is always set.
        appBarItemsStates?.let { itemMap ->
            itemMap.forEach { entry ->
                val item = menu.findItem(entry.key)
                item?.let {
                    entry.value.icon?.let { id ->
                        item.setIcon(id)
                    }
                    item.isVisible = entry.value.visible
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every click, home included, is forwarded to the view model first.
        appBarViewModel.onItemSelected(item.itemId)
        // The up arrow acts as back and the click is consumed.
        if (item.itemId == android.R.id.home) {

            activity?.onBackPressed()
            return true

        }
        return super.onOptionsItemSelected(item)
    }

    private fun showSearchView() {
    }

    /**
     * The listener is removed before tabs are added and selected, so the rebuild does not trigger
     * swapFragments.
     */
    private fun initTabs(config: BoardConfig) {
        binding?.let { binding ->
            binding.tabs.removeAllTabs()
            binding.tabs.removeOnTabSelectedListener(onTabSelectedListener)
            // removeFragments commits asynchronously. showFragment's executePendingTransactions or
            // commitNow makes the removal run first.
            removeFragments()

            for (fragment in tabList) {

                if (fragment.isEnabled(config)) {
                    val fragmentTab = binding.tabs.newTab()
                    // The position equals the tab count before adding. For example, with plan
                    // disabled, work gets 0 and reports gets 1.
                    fragment.tabPosition = binding.tabs.tabCount
                    fragment.searchEnabled = true
                    fragmentTab.tag = fragment
                    fragmentTab.text = fragment.title
                    binding.tabs.addTab(fragmentTab)

                    // Nothing is shown when the restored index exceeds the number of enabled tabs.
                    if (fragment.tabPosition == currentSelectItemId) {
                        fragmentTab.select()
                        showFragment(
                            currentSelectItemId,
                            fragment.key,
                            fragment
                        ) // show fragment each for new selected tab.
                        // showFragment also calls initViewModel on commit, so the initially shown
                        // fragment gets it twice.
                        fragment.initViewModel() // create viewModel
                        fragment.loadData() // load viewModel data
                    }
                }
            }
            // Posting delays the listener until the pending tab changes have settled.
            binding.tabs.post {
                binding.tabs.addOnTabSelectedListener(onTabSelectedListener)
            }
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val position = tab.position
                // initTabs stored the fragment in the tab's tag.
                val fragment = tab.tag as BaseAgileFragment
                swapFragments(position, fragment) // swap view fragment when tab selected.
            }

        }

    }

    /**
     * Removes every child fragment, with an asynchronous commit.
     */
    private fun removeFragments() {
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            childFragmentManager.beginTransaction().apply {
                fragments.forEach { fragment ->
                    remove(fragment)
                }
            }.commit()
        }
    }

    /**
     * actionId is the tab position. currentSelectItemId and the saved state change only when the
     * fragment's key is not yet in the manager; an existing fragment is shown as found.
     */
    private fun swapFragments(actionId: Int, tabFragment: BaseAgileFragment?) {
        if (tabFragment != null) {

            val selectedFragment = childFragmentManager.findFragmentByTag(tabFragment.key)

            if (selectedFragment == null) {
                savedFragmentState(actionId)
                showFragment(actionId, tabFragment.key, tabFragment)
            } else {
                showFragment(actionId, tabFragment.key, selectedFragment as BaseAgileFragment)
            }

        }
    }

    /**
     * An added fragment is removed first, so replace can attach the same instance again. That
     * replace commits asynchronously. A fragment that is not added gets its saved state restored
     * and is committed now. Any exception is printed and swallowed, leaving the container as it
     * was.
     */
    private fun showFragment(
        actionId: Int,
        fragmentKey: String?,
        selectedFragment: BaseAgileFragment?
    ) {
        if (selectedFragment != null) {
            try {
                if (selectedFragment.isAdded) {
                    childFragmentManager.executePendingTransactions()
                    childFragmentManager.beginTransaction().remove(selectedFragment).commitNow()

                    childFragmentManager.beginTransaction().replace(
                        R.id.container_fragment,
                        selectedFragment,
                        fragmentKey
                    )
                        .setPrimaryNavigationFragment(selectedFragment)
                        .runOnCommit {
                            selectedFragment.initViewModel()
                        }.commit()
                } else {
                    // When nothing was saved for this position the fragment starts fresh.
                    // setInitialSavedState is only allowed before a fragment is added, which is
                    // why it appears only in this branch.
                    selectedFragment.setInitialSavedState(savedStateSparseArray[actionId])
                    childFragmentManager.beginTransaction().replace(
                        R.id.container_fragment,
                        selectedFragment,
                        fragmentKey
                    )
                        .setPrimaryNavigationFragment(selectedFragment)
                        .runOnCommit {
                            selectedFragment.initViewModel()
                        }.commitNow()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Maps positions 0, 1 and 2 to new plan, work and report fragments, and anything else to null.
     */
    private fun createFragment(actionId: Int): BaseAgileFragment? {
        return when (actionId) {
            0 -> PlanFragment.newInstance()
            1 -> WorkFragment.newInstance()
            2 -> ReportBoardFragment.newInstance()
            else -> null
        }
    }

    private fun savedFragmentState(actionId: Int) {
        // Saving the state of last unselected fragment view
        val previousFragment = childFragmentManager.findFragmentById(R.id.container_fragment)

        if (previousFragment != null) {
            savedStateSparseArray.put(
                currentSelectItemId,
                childFragmentManager.saveFragmentInstanceState(previousFragment)
            )
        }
        currentSelectItemId = actionId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These three values are read back in onActivityCreated.
        outState.putSparseParcelableArray(SAVED_STATE_CONTAINER_KEY, savedStateSparseArray)
        outState.putBoolean(SAVED_STATE_FILTER_ENABLED, isFilterEnabled)
        outState.putInt(SAVED_STATE_CURRENT_TAB_KEY, currentSelectItemId)
    }

    companion object {
        /**
         * Used as the key both in the fragment arguments and in the activity intent extra.
         */
        const val AGILE_BOARD_PREF = "agile_board_pref"
        const val AGILE_ACCOUNT_TAG = "agile_account_pref"

        const val SAVED_STATE_CONTAINER_KEY = "ContainerKey"
        const val SAVED_STATE_CURRENT_TAB_KEY = "CurrentTabKey"
        const val SAVED_STATE_FILTER_ENABLED = "filters_enabled"
    }
}
