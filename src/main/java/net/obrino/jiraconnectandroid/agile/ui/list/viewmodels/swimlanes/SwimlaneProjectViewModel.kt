/*
 * Swimlane row model holding a mutable Project reference; any Draggable may be dropped above or
 * below it.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes

import net.obrino.jiraconnectandroid.agile.entity.Project
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.Draggable

data class SwimlaneProjectViewModel(
    override val id: Long,
    var project: Project
) : SwimlaneViewModel {

    /**
     * Lets callers pass an Int id, which is widened to the Long primary id.
     */
    constructor(id: Int, parent: Project) : this(id.toLong(), parent)

    override fun isBottomDropAllowedFor(element: Draggable): Boolean = true

    override fun isTopDropAllowedFor(element: Draggable): Boolean = true
}
