/*
 * Groups board issues into one swimlane per assignee, ordered by assignee name, plus one lane for
 * issues with no assignee. The Factory creates the strategy and copies its unassignedFirst flag
 * onto it. group then reads that flag to put the unassigned lane at the front or at the end.
 */
package net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory

import net.obrino.jiraconnectandroid.agile.groupByKey
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Assignee
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyFactory
import net.obrino.jiraconnectandroid.core.CoreApp

import org.json.JSONObject

class AssigneeSwimlaneStrategy : SwimlaneStrategy() {

    var unassignedFirst = false

    override var shouldShowParentAboveEachSubtask: Boolean = true

    override fun group(issues: List<AgileIssue>, includingEmptyGroups: Boolean): List<IssueGroup> {
        // Issues with a null assignee are read back below through the null key.
        val assigneeDict = issues.groupByKey { it.assignee }

        val unassignedKey: Assignee? = null
        val unassignedLabel = CoreApp.getString(R.string.swimlane_assignee_other)

        // sortedBy orders null keys before non-null names, but filterNotNull drops the null key,
        // so the unassigned lane is added separately.
        val assignees = assigneeDict.toList().sortedBy { it.first?.name }.toMap()

        val result =
            assignees.keys.filterNotNull().map {
                IssueGroup(it.name, assigneeDict[it])
            }.toMutableList()

        // This group is built whether or not any issue is unassigned; the final filter decides
        // whether it is kept.
        val unassignedGroup = IssueGroup(unassignedLabel, assigneeDict[unassignedKey])
        if (unassignedFirst) {
            result.add(0, unassignedGroup)
        } else {
            result.add(unassignedGroup)
        }

        // When includingEmptyGroups is true, every group is kept; otherwise only groups whose
        // isNotEmpty is true remain.
        return result.filter { includingEmptyGroups || it.isNotEmpty() }
    }

    class Factory(val unassignedFirst: Boolean = false) : SwimlaneStrategyFactory {
        override fun swimlaneStrategy(swimlanesData: JSONObject?): SwimlaneStrategy {
            val strategy = AssigneeSwimlaneStrategy()
            strategy.unassignedFirst = this.unassignedFirst
            return strategy
        }
    }
}
