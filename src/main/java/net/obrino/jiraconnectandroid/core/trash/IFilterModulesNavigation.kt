package net.obrino.jiraconnectandroid.core.trash

import android.app.Activity
import androidx.fragment.app.Fragment

interface IFilterModulesNavigation {
    /**
     * This should be the first entry point for filter listing into the home backstack.
     */
    fun stackFilterListingFragment(navHost: Fragment)

    /**
     * This should be the method to position a new filter into the backstack.
     */
    fun stackIssueSearchFragmentWithFilter(navHost: Fragment, filter: Filter)

    /**
     * This method is used when adding a new issue search fragment to the backstack with a preset filter.
     */
    fun stackIssueSearchFragmentWithPresetFilter(navHost: Fragment, presetFilter: PresetFilter)

    /**
     * This method is used when adding a new issue search fragment to the backstack with only a key.
     */
    fun stackIssueSearchFragmentWithKey(navHost: Fragment, issueKey: String)

    /**
     * Stacks an issue search fragment with no filter, key or preset.
     */
    fun stackIssueSearchFragmentWithNoArgs(navHost: Fragment)

    /**
     * Unlike the stack methods, these two start activities instead of adding fragments to a
     * navHost backstack.
     */
    fun startActivityStreamActivity(
        activityFrom: Activity,
        outerNavigationProvider: HomeOuterNavigationProvider
    )

    fun startCreationIssueActivity(
        activityFrom: Activity,
        outerNavigationProvider: HomeOuterNavigationProvider
    )
}
