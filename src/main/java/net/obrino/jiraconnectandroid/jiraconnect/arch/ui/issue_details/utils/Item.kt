/*
 * Row model for the popup: editable label, id and optional icon.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils

data class Item(var itemText: String, val id: Int, val iconSrc: Int?)
