/*
 * Implements the filter module's navigation for the home screen. Its fragment methods push a
 * filter listing or an issue search onto a FragmentNavHost, and its activity methods start intents
 * built by the outer navigation provider. Each search variant wraps its input in an IssueFilter
 * before handing it to IssueSearchFragment.newInstance; the variants differ only in how that
 * filter is built and in minimizedState. No state is kept between calls.
 */
package net.obrino.jiraconnectandroid.home.navigators

import android.app.Activity

import androidx.fragment.app.Fragment

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.trash.Filter
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.trash.PresetFilter
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment
import net.obrino.jiraconnectandroid.home.R
import net.obrino.jiraconnectandroid.home.navigation.FragmentNavHost
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragment

internal class FilterModulesNavigation @Inject constructor() : IFilterModulesNavigation {

    /**
     * Every stack method casts the Fragment to FragmentNavHost, so callers must pass one, and any
     * other Fragment makes the cast throw ClassCastException. The listing is stacked with a
     * localized title, while the search screens pass null.
     */
    override fun stackFilterListingFragment(navHost: Fragment) {
        (navHost as FragmentNavHost)
            .stackFragment(CoreApp.getString(R.string.text_all_filters), FilterListingFragment())
    }

    override fun stackIssueSearchFragmentWithNoArgs(navHost: Fragment) {
        (navHost as FragmentNavHost)
                .stackFragment(null, IssueSearchFragment.newInstance(minimizedState = false))
    }

    /**
     * Builds a one-key query: issueKey ABC-12 yields jql KEY=ABC-12, and the filter is also named
     * ABC-12.
     */
    override fun stackIssueSearchFragmentWithKey(navHost: Fragment, issueKey: String) {
        (navHost as FragmentNavHost).stackFragment(null, IssueSearchFragment.newInstance(
                issueKey?.let { IssueFilter(jql = "KEY=$issueKey", name = issueKey) },
                minimizedState = true))
    }

    /**
     * Unlike the no-args variant, all filter-based searches set minimizedState to true.
     */
    override fun stackIssueSearchFragmentWithFilter(navHost: Fragment, filter: Filter) {
        (navHost as FragmentNavHost).stackFragment(null,
                IssueSearchFragment.newInstance(IssueFilter(
                    id = filter.id,
                    jql = filter.jql,
                    name = filter.name,
                    favourite = filter.isFavorite),
                minimizedState = true))
    }

    /**
     * All presets share id -1 and are never marked favourite, so their IssueFilters differ only by
     * jql and name.
     */
    override fun stackIssueSearchFragmentWithPresetFilter(navHost: Fragment, presetFilter: PresetFilter) {
        (navHost as FragmentNavHost).stackFragment(null,
                IssueSearchFragment.newInstance(IssueFilter(
                        id = -1,
                        jql = presetFilter.jql,
                        name = presetFilter.name,
                        favourite = false),
                        minimizedState = true))
    }

    /**
     * The provider builds the intent from the calling activity; this class only starts it.
     */
    override fun startCreationIssueActivity(activityFrom: Activity,
                                            outerNavigationProvider: HomeOuterNavigationProvider) {
        activityFrom.startActivity(outerNavigationProvider.createIssueCreationIntent(activityFrom))
    }

    override fun startActivityStreamActivity(activityFrom: Activity,
                                             outerNavigationProvider: HomeOuterNavigationProvider) {
        activityFrom.startActivity(outerNavigationProvider.createActivityStreamIntent(activityFrom))

    }
}
