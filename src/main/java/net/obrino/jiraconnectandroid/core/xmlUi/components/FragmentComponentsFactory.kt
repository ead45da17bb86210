/*
 * Single-method contract that supplies the list of fragment component providers.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

interface FragmentComponentsFactory {
    fun getFragmentComponents() : List<FragmentComponentProvider>
}
