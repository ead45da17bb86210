/*
 * Groups board issues by the epic they belong to. The factory reads the board's epic keys and
 * display names from epicSwimlanesData. group makes one titled group per epic in that order,
 * followed by a catch-all group for issues with no epic key. When no epic list was parsed, all
 * issues go into one untitled group.
 */
package net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory

import net.obrino.jiraconnectandroid.agile.groupByKey
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Epic
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyFactory
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.asSequence

import org.json.JSONObject

class EpicSwimlaneStrategy : SwimlaneStrategy() {
    override var shouldShowParentAboveEachSubtask = true

    var epics: List<Epic>? = null

    override fun group(issues: List<AgileIssue>, includingEmptyGroups: Boolean): List<IssueGroup> {
        val issueGroups = issues.groupByKey { it.epicField?.key }

        // Issues whose epic key is not in epics land in none of the groups built here.
        epics?.let { epics ->
            val groups = epics.map { IssueGroup(it.label, issueGroups[it.key]) }.toMutableList()

            groups.add(IssueGroup(CoreApp.getString(R.string.swimlane_epics_other), issueGroups[null]))

            return groups.filter { includingEmptyGroups || it.isNotEmpty() }
        }

        return listOf(IssueGroup(null, issues))
    }

    class Factory : SwimlaneStrategyFactory {
        override fun swimlaneStrategy(swimlanesData: JSONObject?): SwimlaneStrategy {
            val epicsData = swimlanesData?.optJSONObject("epicSwimlanesData")
            val epics = epicsData?.optJSONArray("epics")?.asSequence()
            val epicNames = epicsData?.optJSONObject("epicNames")
            return EpicSwimlaneStrategy().apply {
                // A key missing from epicNames gets an empty name, and if epicNames itself is
                // absent the name is null.
                this.epics = epics?.map { epicKey -> Epic(epicKey, "", epicNames?.optString(epicKey)) }?.toList()
            }
        }
    }
}
