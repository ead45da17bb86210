/*
 * Bundles an agile repository with an agile factory and forwards each fragment component request
 * unchanged to that factory.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

import javax.inject.Inject

class AgileComponentsHelper @Inject constructor(
    val repository: AgileComponentsRepository,
    private val agileFragmentsFactory: AgileComponentsFactory
) : ComponentsFactory {
    override fun getFragmentComponents(): List<FragmentComponentProvider> = agileFragmentsFactory.getFragmentComponents()
}
