/*
 * Immutable menu item state: an optional icon resource id, and visible unless told otherwise.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.appBar

data class MenuItemState (val icon:Int? = null, val visible:Boolean = true)
