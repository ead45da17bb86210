/*
 * Shows the issue search layout and hands the injected navigator to any caller that asks through
 * IssueSearchFragmentHost.
 */
package net.obrino.jiraconnectandroid.issue.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost
import net.obrino.jiraconnectandroid.issue.R

class IssueSearchActivity : AppCompatActivity(), IssueSearchFragmentHost {
    /**
     * Filled by AndroidInjection.inject in onCreate; reading issueSearchNavigator before that
     * throws because the property is lateinit.
     */
    @Inject lateinit var issueSearchNavigationHost: IssueSearchFragmentHost.Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.issue_search_activity)
    }

    override val issueSearchNavigator: IssueSearchFragmentHost.Navigator
        get() = issueSearchNavigationHost
}
