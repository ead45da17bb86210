/*
 * Swimlane row model carrying only a mutable title string; any Draggable may be dropped above or
 * below it.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes

import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.Draggable

data class SwimlaneStringViewModel(
    override val id: Long,
    var title: String
) : SwimlaneViewModel {

    /**
     * An Int id is widened to Long.
     */
    constructor(id: Int, title: String) : this(id.toLong(), title)

    override fun isBottomDropAllowedFor(element: Draggable): Boolean = true

    override fun isTopDropAllowedFor(element: Draggable): Boolean = true
}
