/*
 * Swimlane row model that wraps an AgileIssue as its mutable parent and accepts any Draggable
 * dropped above or below it.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.Draggable

data class SwimlaneIssueViewModel(
    override val id: Long,
    var parent: AgileIssue
) : SwimlaneViewModel {

    /**
     * Lets callers pass an Int id, which is widened to Long, e.g. 7 becomes 7L.
     */
    constructor(id: Int, parent: AgileIssue) : this(id.toLong(), parent)

    override fun isBottomDropAllowedFor(element: Draggable): Boolean = true

    override fun isTopDropAllowedFor(element: Draggable): Boolean = true
}
