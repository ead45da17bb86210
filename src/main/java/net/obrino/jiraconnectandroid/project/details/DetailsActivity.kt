/*
 * Hosts a details screen that shows tabs and one fragment at a time, built from component
 * providers that injected factories contribute. It also drives its app bar through
 * AppBarViewModel. onCreate injects dependencies, gathers the providers, starts DetailsViewModel
 * with the intent extras, and launches collectors that run only while RESUMED; initialization data
 * is collected while STARTED instead. The TabLayout listener reports the selected tab's text to
 * viewModel.onTabSelected. initTabs rebuilds the tabs, and initFragment swaps the content fragment
 * and passes it the projectKey extra. Menu overrides are held in appBarItemsStates and applied in
 * onPrepareOptionsMenu.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package net.obrino.jiraconnectandroid.project.details

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBar
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.MenuItemState
import net.obrino.jiraconnectandroid.core.xmlUi.components.FragmentComponentProvider
import net.obrino.jiraconnectandroid.core.xmlUi.components.Initializable
import net.obrino.jiraconnectandroid.core.xmlUi.components.InitializableJava
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.databinding.ActivityDetailsBinding

/**
 * Serves as an IssueShortcutsNavigationHost by handing filtersHomeNavigator over to the injected
 * IssueFiltersNavigator.
 */
class DetailsActivity : AppCompatActivity(), IssueShortcutsNavigationHost {

    @Inject
    lateinit var factories: ComponentsFactoryWrapper
    @Inject
    lateinit var viewModelFactory: DetailsViewModel.Factory
    @Inject
    lateinit var issueNavigation: IssueFiltersNavigator
    /**
     * Assigned in onCreate before viewModel.start receives it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var componentProviders: List<FragmentComponentProvider>

    internal lateinit var binding: ActivityDetailsBinding

    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The delegate creates the view model lazily with the injected factory, so it must not be read
     * before AndroidInjection.inject runs in onCreate.
     */
    internal val viewModel: DetailsViewModel by viewModels {
        viewModelFactory
    }

    internal val appBarViewModel: AppBarViewModel by viewModels()
    /**
     * Keys are menu item ids. When this is null, the menu keeps its inflated state, and ids that
     * the menu lacks are skipped because findItem returns null.
     */
    internal var appBarItemsStates: Map<Int, MenuItemState>? = null

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.run {

            appBarItemsStates?.run {
                for ((key, value) in this) {
                    val item = findItem(key)
                    item?.run {
                        // A null icon keeps the item's current icon, while visibility is applied
                        // for every entry.
                        value.icon?.let {
                            setIcon(it)
                        }
                        isVisible = value.visible
                    }
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Each observer gets its own coroutine, which restarts whenever the activity reaches
        // RESUMED and is cancelled when it leaves that state. Returning true lets the menu show.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                CustomMenuObserver(this@DetailsActivity, menu).observe()
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                MenuResObserver(this@DetailsActivity, menu).observe()
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The app bar view model hears of every selection, the home button included, before home
        // triggers back navigation.
        appBarViewModel.onItemSelected(item.itemId)

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    internal lateinit var initializationData: DetailsViewModel.InitializationData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtilities.log("OnCreate")
        // Injection has to come before initComponentProviders and the viewModel delegate, because
        // both read @Inject fields.
        AndroidInjection.inject(this)
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        componentProviders = initComponentProviders()

        // On RESULT_OK, the app bar content is refreshed 500 ms later through a post on the root
        // view, so it runs on the main thread. Other result codes are ignored.
        var startForResult = registerForActivityResult(
            ActivityResultContracts
                .StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.root.postDelayed({
                    appBarViewModel.updateContent()
                },500)

            }
        }


        viewModel.start(intent.extras, componentProviders)


        appBarViewModel.setNavigationIconType(AppBar.NavigationType.Back)


        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectNavigationIcon()
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectTitle()
            }
        }
        // Unlike the other collectors, this one is suspended rather than cancelled below STARTED,
        // and a new InitializationDataCollector handles each emitted value.
        lifecycleScope.launchWhenStarted {
            viewModel.initializationData.collect {
                InitializationDataCollector(this@DetailsActivity).emit(it)
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ComponentSelectionObserver(this@DetailsActivity).observe()
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectTabs()
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectErrors()
            }
        }


        binding.list.adapter = adapter

        // With the listener in place, the tabs added and selected in initTabs report their
        // selection to the view model.
        binding.tabs.addOnTabSelectedListener(tabListener)

        // The title is null when the intent has no "title" extra.
        appBarViewModel.setTitle(intent.getStringExtra("title"))

    }

    /**
     * Concatenates the providers of each factory in list order, keeping any duplicates.
     */
    private fun initComponentProviders(): MutableList<FragmentComponentProvider> {
        val componentProviders = mutableListOf<FragmentComponentProvider>()

        factories.getFactoriesList().forEach {
            componentProviders.addAll(it.getFragmentComponents())
        }

        return componentProviders
    }

    private val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                // Tabs are identified by their text, so tabs with equal text look the same to the
                // view model, and a tab with null text is never reported.
                tab.text?.let { viewModel.onTabSelected(it.toString()) }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    /**
     * Holds the selected-tab observer so that a repeated initTabs cancels the old one before
     * starting another, leaving one observer running at a time.
     */
    private var selectedTabJob: Job? = null

    internal fun initTabs(tabs: List<String>) {
        binding.tabs.removeAllTabs()
        for (item in tabs) {
            binding.tabs.addTab(binding.tabs.newTab().apply {
                text = item
            })
        }

        // An out-of-range position makes getTabAt return null, so no explicit selection happens;
        // for example, with 3 tabs and position 5, select is skipped.
        val tab = binding.tabs.getTabAt(viewModel.selectedItemPosition)
        tab?.select()

        selectedTabJob?.cancel()
        selectedTabJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeSelectedTab()
            }
        }
    }

    internal fun initFragment(fragment: Fragment) {
        // A fragment that is already added is first removed synchronously, after flushing pending
        // transactions, so the replace below adds it again.
        if (fragment.isAdded) {
            supportFragmentManager.executePendingTransactions()
            supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitNow()
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .runOnCommit {
                // runOnCommit runs these steps after the replace commits, so the menu is cleared
                // before the new fragment is initialized.
                appBarViewModel.clearMenu()
                // InitializableJava receives projectKey even when it is null, whereas
                // Initializable is called only with a non-null key and also gets a single project
                // activity-stream filter. A fragment implementing both gets both calls.
                if (fragment is InitializableJava) {
                    fragment.init(bundleOf("projectKey" to intent.getStringExtra("projectKey")))
                }
                if (fragment is Initializable) {
                    intent.getStringExtra("projectKey")?.let {
                        fragment.init(Bundle().apply {
                            putString("projectKey", it)
                            putParcelableArrayList(
                                "activitystream_filter",
                                arrayListOf(ActivityStreamFilter.project(it))
                            )
                        })
                    }
                }

                // The suspending initialization runs in the activity's lifecycleScope and is
                // cancelled when the activity is destroyed.
                lifecycleScope.launch {
                    initSuspendedFragment(fragment)
                }
            }
            .commitNow()
    }

    override val filtersHomeNavigator: IssueShortcutsNavigationHost.Navigator
        get() = issueNavigation.filtersHomeNavigator
}
