/*
 * Builds the issue search fragment from a Bundle. The parcelable "filter" entry and the boolean
 * "minimizedState" entry are passed to IssueSearchFragment.newInstance.
 */
package net.obrino.jiraconnectandroid.issue.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentFactory

class IssueSearchFragmentFactoryImpl @Inject constructor() : IssueSearchFragmentFactory {
    override fun getFragment(extras: Bundle): Fragment {
        // A missing "minimizedState" key reads as false, because that is what Bundle.getBoolean
        // returns by default.
        return IssueSearchFragment.newInstance(
            extras?.getParcelable<IssueFilter>("filter"),
            extras?.getBoolean("minimizedState")
        )
    }
}
