/*
 * Callback through which the adapter reports the tapped row's Item.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils

interface OnItemSelectedListener {
    fun onItemSelected(selectedItem: Item)
}
