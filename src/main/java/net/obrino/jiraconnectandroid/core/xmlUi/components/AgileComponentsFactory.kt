/*
 * Factory contract that only redeclares the fragment provider list inherited from
 * FragmentComponentsFactory.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

interface AgileComponentsFactory : FragmentComponentsFactory {
    override fun getFragmentComponents() : List<FragmentComponentProvider>
}
