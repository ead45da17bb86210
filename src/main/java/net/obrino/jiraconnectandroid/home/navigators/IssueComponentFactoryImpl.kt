/*
 * Supplies the home screen's component list: a single issues entry whose fragment is
 * FilterShortcutsFragment wrapped in a FragmentNavHost. The entry has a localized title and a
 * fixed "Issues" string.
 */
package net.obrino.jiraconnectandroid.home.navigators

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.components.FragmentComponentProvider
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory
import net.obrino.jiraconnectandroid.filter.R
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsFragment
import net.obrino.jiraconnectandroid.home.navigation.FragmentNavHost

@Suppress("unused")
class IssueComponentFactoryImpl @Inject constructor() : IssueComponentsFactory {

    /**
     * Each call builds new fragment instances, so callers get different objects on every call.
     */
    override fun getFragmentComponents(): List<FragmentComponentProvider> {
        return listOf(FragmentComponentProvider(
                FragmentNavHost(FilterShortcutsFragment()),
                CoreApp.getString(R.string.issues),
                "Issues"))
    }
}
