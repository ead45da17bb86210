/*
 * Turns issue-shortcut actions into screen launches. The search actions and the filter listing
 * start OuterFragmentActivity with a bundle keyed by destinationType, plus extras such as
 * "minimizedState", "filter" and "title". The activity stream and issue creation instead start
 * activities looked up by class name. Every entry point calls startActivity on the calling
 * fragment, through startOuterActivity or directly, so requireContext needs that fragment
 * attached.
 */
package net.obrino.jiraconnectandroid.project.details

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.trash.Filter
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost
import net.obrino.jiraconnectandroid.core.trash.PresetFilter
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity
import net.obrino.jiraconnectandroid.project.outer.destinationType

class IssueFiltersNavigator @Inject constructor(): IssueShortcutsNavigationHost {

    /**
     * The getter builds a new anonymous navigator on every access; it holds no state, so separate
     * instances behave alike.
     */
    override val filtersHomeNavigator: IssueShortcutsNavigationHost.Navigator
        get() = object : IssueShortcutsNavigationHost.Navigator {
            // A null projectKey puts a null "filter" in the bundle, which opens an unfiltered
            // search with "minimizedState" false. A key such as ABC becomes an IssueFilter with
            // JQL "project = ABC" and the name ABC.
            override fun navigateIssueSearchFresh(caller: Fragment, projectKey: String?) {
                startOuterActivity(
                    caller = caller,
                    bundle = bundleOf(
                        destinationType to OuterFragmentActivity.Type.IssueSearch.id,
                        "minimizedState" to false,
                        "filter" to projectKey?.let {
                            IssueFilter(
                                jql = "project = $projectKey",
                                name = projectKey
                            )
                        }
                    )
                )
            }

            // Copies the saved filter's id, JQL, name and favourite flag into an IssueFilter and
            // opens the search with "minimizedState" true.
            override fun navigateIssueSearchByFilter(caller: Fragment, filter: Filter) {
                startOuterActivity(
                    caller = caller,
                    bundle = bundleOf(
                        destinationType to OuterFragmentActivity.Type.IssueSearch.id,
                        "minimizedState" to true,
                        "filter" to filter?.let {
                            IssueFilter(
                                id = filter.id,
                                jql = filter.jql,
                                name = filter.name,
                                favourite = filter.isFavorite
                            )
                        }
                    )
                )
            }

            // The IssueFilter gets id -1 and favourite false; only the JQL and the name come from
            // the preset.
            override fun navigateIssueSearchByPresetFilter(caller: Fragment, presetFilter: PresetFilter) {
                startOuterActivity(
                    caller = caller,
                    bundle = bundleOf(
                        destinationType to OuterFragmentActivity.Type.IssueSearch.id,
                        "minimizedState" to true,
                        "filter" to IssueFilter(
                            id = -1,
                            jql = presetFilter?.jql,
                            name = presetFilter?.name,
                            favourite = false
                        )
                    )
                )
            }

            // An issue key such as ABC-12 becomes JQL "KEY=ABC-12", and the filter is named after
            // the key.
            override fun navigateIssueSearchByKey(caller: Fragment, issueKey: String) {
                startOuterActivity(
                    caller = caller,
                    bundle = bundleOf(
                        destinationType to OuterFragmentActivity.Type.IssueSearch.id,
                        "minimizedState" to true,
                        "filter" to issueKey?.let {
                            IssueFilter(
                                jql = "KEY=$issueKey",
                                name = issueKey
                            )
                        }
                    )
                )
            }

            // Class.forName resolves the target activity by its fully qualified name at run time;
            // if that class is not on the classpath, ClassNotFoundException is thrown before any
            // launch.
            override fun navigateActivityStream(caller: Fragment) {
                caller.startActivity(Intent(caller.requireContext(), Class.forName("net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity")))
            }

            // The title is resolved from resources through CoreApp; no filter or minimized flag is
            // sent for this destination.
            override fun navigateFilterListing(caller: Fragment) {
                startOuterActivity(
                    caller = caller,
                    bundle = bundleOf(
                        destinationType to OuterFragmentActivity.Type.AllFilters.id,
                        "title" to CoreApp.getString(R.string.text_all_filters)
                    )
                )
            }

            // Resolved by name at run time, the same way as the activity stream.
            override fun navigateCreateIssue(caller: Fragment) {
                caller.startActivity(Intent(caller.requireContext(), Class.forName("net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity")))
            }

            // Copies every extra in the bundle onto an explicit intent for OuterFragmentActivity,
            // which reads destinationType from it to choose the fragment.
            fun startOuterActivity(caller: Fragment, bundle: Bundle = bundleOf()) {
                val intent = Intent(caller.requireContext(), OuterFragmentActivity::class.java)
                intent.putExtras(bundle)
                caller.startActivity(intent)
            }

        }


}
