/*
 * Listed element with an id, deciding which Draggable may drop above or below.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels

interface IViewModel {
    val id: Long
    fun isTopDropAllowedFor(element: Draggable) : Boolean
    fun isBottomDropAllowedFor(element: Draggable) : Boolean
}
