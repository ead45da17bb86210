/*
 * Supplies, through injection, a one-entry list pairing a ComponentsFragment with a localized
 * title and the fixed "Components" string.
 */
package net.obrino.jiraconnectandroid.project.components

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.components.ComponentsFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.FragmentComponentProvider
import net.obrino.jiraconnectandroid.project.R

class ProjectComponentsFactory @Inject constructor() : ComponentsFactory {

    /**
     * Each call creates a new ComponentsFragment and looks up the title again, so separate calls
     * never share a fragment instance.
     */
    override fun getFragmentComponents(): List<FragmentComponentProvider> = listOf(
            FragmentComponentProvider(
                    ComponentsFragment(),
                    CoreApp.getString(R.string.common_concepts_components),
                    "Components"
            )
    )
}
