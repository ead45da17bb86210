/*
 * Supplies the versions screen as one fragment component, pairing a new VersionsFragment with a
 * localized title from string resources and the fixed label "Versions".
 */
package net.obrino.jiraconnectandroid.project.versions

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.components.ComponentsFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.FragmentComponentProvider
import net.obrino.jiraconnectandroid.project.R

class VersionsComponentsFactory @Inject constructor() : ComponentsFactory {
    /**
     * Each call builds a fresh list and a new VersionsFragment instance, so callers never share a
     * fragment between calls.
     */
    override fun getFragmentComponents(): List<FragmentComponentProvider> = listOf(
        FragmentComponentProvider(
            VersionsFragment(),
            CoreApp.getString(R.string.project_page_release_title_for_software),
            "Versions"
        ),
    )
}
