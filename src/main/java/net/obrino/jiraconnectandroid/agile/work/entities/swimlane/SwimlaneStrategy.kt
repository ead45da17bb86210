package net.obrino.jiraconnectandroid.agile.work.entities.swimlane

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Project
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup

/**
 * Splits the issues of a work board into swimlanes. Made by the board type's
 * [SwimlaneStrategyFactory]; the board hands in its projects before grouping.
 */
abstract class SwimlaneStrategy {

    abstract var shouldShowParentAboveEachSubtask: Boolean

    /** The board's projects, used by the project swimlanes */
    var projects: List<Project>? = null

    /**
     * Empty swimlanes are left out unless [includingEmptyGroups] is set.
     */
    abstract fun group(issues: List<AgileIssue>, includingEmptyGroups: Boolean = false): List<IssueGroup>
}
