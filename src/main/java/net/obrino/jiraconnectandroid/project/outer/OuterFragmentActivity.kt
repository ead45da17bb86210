/*
 * Hosts a single fragment chosen from the launching intent. onCreate injects dependencies,
 * inflates the layout and maps the destinationType extra to a Type. It then asks the matching
 * factory to build the fragment from all the intent extras and installs that fragment into
 * R.id.container. Both host interfaces are served by forwarding to injected navigators, so hosted
 * fragments reach navigation through this activity.
 */
package net.obrino.jiraconnectandroid.project.outer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.trash.DashboardFragmentFactory
import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentFactory
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.databinding.ActivityOuterBinding

class OuterFragmentActivity : AppCompatActivity(), IssueShortcutsNavigationHost, IssueSearchFragmentHost {

    private lateinit var binding: ActivityOuterBinding

    @Inject
    lateinit var dashboardsFactory: DashboardFragmentFactory
    @Inject
    lateinit var filterListingFactory: FilterListingFragmentFactory
    @Inject
    lateinit var issueSearchFactory: IssueSearchFragmentFactory

    @Inject
    lateinit var shortcutsNavigation: IssueShortcutsNavigationHost
    @Inject
    lateinit var issueSearchNavigationHost: IssueSearchFragmentHost.Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factories below are used, because the lateinit fields
        // stay unset until then.
        AndroidInjection.inject(this)
        binding = ActivityOuterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields null and falls to the else branch, while an unrecognised string
        // throws from toType instead; for example, "dashboards" maps to Type.Dashboards.
        // intent.extras!! holds in every matched branch, because the type string was itself read
        // from those extras.
        val fragment: Fragment? = when (intent.getStringExtra(destinationType)?.toType()) {
            Type.AllFilters -> {
                filterListingFactory.getFragment(intent.extras!!)
            }
            Type.IssueSearch -> {
                issueSearchFactory.getFragment(intent.extras!!)
            }
            Type.Dashboards -> {
                dashboardsFactory.getFragment(intent.extras!!)
            }
            else -> {
                LogUtilities.log("OuterFragmentActivity unknown type")
                null
            }
        }

        // When the else branch returns null, this assertion throws NullPointerException during
        // creation.
        initFragment(fragment!!)
    }

    /**
     * If the factory returns a fragment that is already added, pending transactions are flushed
     * and the fragment is removed first, so the replace attaches it fresh. commitNow finishes each
     * step before returning.
     */
    private fun initFragment(fragment: Fragment) {
        if (fragment.isAdded) {
            supportFragmentManager.executePendingTransactions()
            supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    override val filtersHomeNavigator: IssueShortcutsNavigationHost.Navigator
        get() = shortcutsNavigation.filtersHomeNavigator

    override val issueSearchNavigator: IssueSearchFragmentHost.Navigator
        get() = issueSearchNavigationHost

    /**
     * Each id is the exact string that callers store under destinationType and that toType matches
     * against.
     */
    @Suppress("EnumEntryName")
    enum class Type(val id: String) {
        AllFilters("all"),
        IssueSearch("issueSearch"),
        Dashboards("dashboards")
    }

}

const val destinationType = "destination_type"

/**
 * Compares the ids exactly, with no case folding, so "IssueSearch" would throw
 * IllegalArgumentException while "issueSearch" matches.
 */
private fun String.toType(): OuterFragmentActivity.Type {
    return OuterFragmentActivity.Type.values().firstOrNull { it.id == this } ?: throw IllegalArgumentException("OuterFragmentActivity.Type $this is not supported")
}
