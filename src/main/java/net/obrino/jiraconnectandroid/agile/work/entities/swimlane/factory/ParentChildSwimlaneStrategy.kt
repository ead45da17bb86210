package net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyFactory
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier

import org.json.JSONObject

class ParentChildSwimlaneStrategy : SwimlaneStrategy() {
    override var shouldShowParentAboveEachSubtask = false

    var parentIssueIds = listOf<Identifier>()
    var inProgressCandidates = listOf<Identifier>()
    var doneCandidates = listOf<Identifier>()

    override fun group(issues: List<AgileIssue>, includingEmptyGroups: Boolean): List<IssueGroup> {
        // One group per listed parent, in parentIssueIds order. The header is the issue whose id
        // is the parent id, or null if that issue is not in the list. Example:
        // ids [A, B], with x and y under A and B without subtasks, give groups (A, [x, y]) and (B, []).
        val parentIssues = parentIssueIds.asSequence()
            .map { parentId -> IssueGroup(issues.firstOrNull { it.id == parentId }, issues.filter { it.parentId == parentId }) }
            .toMutableList()

        // Issues without a listed parent end up in the trailing "other" group
        val otherIssues = issues.filter { it.parentId == null || it.parentId !in parentIssueIds }
        // Always appended last. Top-level parents with a null parentId also land here.
        parentIssues += IssueGroup(CoreApp.getString(R.string.swimlane_story_other), otherIssues)

        // Drops empty groups, including "other", unless includingEmptyGroups is set.
        return parentIssues.filter { includingEmptyGroups || it.isEmpty().not() }
    }

    class Factory : SwimlaneStrategyFactory {
        override fun swimlaneStrategy(swimlanesData: JSONObject?): SwimlaneStrategy =
            ParentChildSwimlaneStrategy().apply {
                // A null swimlanesData or a missing key leaves all three lists empty.
                val parentSwimlanesData = swimlanesData?.optJSONObject("parentSwimlanesData")
                parentIssueIds = parentSwimlanesData.parseItemList("parentIssueIds")
                inProgressCandidates = parentSwimlanesData.parseItemList("inprogressCandidates")
                doneCandidates = parentSwimlanesData.parseItemList("doneCandidates")
            }

        private fun JSONObject?.parseItemList(innerKey: String): List<Identifier> =
            this?.optJSONArray(innerKey)
                ?.asSequence()
                ?.map { Identifier(it) }
                ?.toList()
                ?: ArrayList()
    }
}
