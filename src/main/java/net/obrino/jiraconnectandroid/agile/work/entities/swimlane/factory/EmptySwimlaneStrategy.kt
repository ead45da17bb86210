/*
 * Puts every issue into a single untitled group whatever includingEmptyGroups says, so an empty
 * issue list still yields one group.
 */
package net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyFactory

import org.json.JSONObject

class EmptySwimlaneStrategy : SwimlaneStrategy() {
    override var shouldShowParentAboveEachSubtask = true

    override fun group(issues: List<AgileIssue>, includingEmptyGroups: Boolean): List<IssueGroup> {
        return listOf(IssueGroup(null, issues))
    }

    class Factory : SwimlaneStrategyFactory {
        /**
         * No JSON is read, so any board data, null included, gives the same strategy.
         */
        override fun swimlaneStrategy(swimlanesData: JSONObject?): EmptySwimlaneStrategy =
                EmptySwimlaneStrategy()
    }
}
