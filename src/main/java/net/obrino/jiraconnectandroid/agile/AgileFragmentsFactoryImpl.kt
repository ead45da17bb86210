/*
 * Builds the agile screen list from two providers, plan and work. Each provider pairs a fragment
 * instance with a localized title from CoreApp string resources and the fragment's tag.
 */
package net.obrino.jiraconnectandroid.agile

import net.obrino.jiraconnectandroid.agile.plan.PlanFragment
import net.obrino.jiraconnectandroid.agile.work.WorkFragment
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.FragmentComponentProvider

class AgileFragmentsFactoryImpl : AgileComponentsFactory {

    override fun getFragmentComponents(): List<FragmentComponentProvider> {
        // Every call creates new fragment instances rather than reusing old ones, and the list
        // order puts plan before work.
        return listOf(FragmentComponentProvider(PlanFragment.newInstance(), CoreApp.getString(R.string.plan), PlanFragment.tag()),
            FragmentComponentProvider(WorkFragment.newInstance(), CoreApp.getString(R.string.work), WorkFragment.tag()))
    }
}
