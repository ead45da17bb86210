/*
 * Supplies, through injection, a single fragment entry: a ServiceDeskFragment titled with the
 * queues string and labelled "Service Desk". Each call to getFragmentComponents builds a new
 * fragment instance.
 */
package net.obrino.jiraconnectandroid.jiraconnect

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.components.FragmentComponentProvider
import net.obrino.jiraconnectandroid.core.xmlUi.components.ServiceDeskComponentFactory
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment

class ServiceDeskComponentFactoryImpl @Inject constructor(): ServiceDeskComponentFactory {
    override fun getFragmentComponents(): List<FragmentComponentProvider> =
        listOf(
            FragmentComponentProvider(ServiceDeskFragment(), CoreApp.getString(R.string.queues_text), "Service Desk"),
        )
}
