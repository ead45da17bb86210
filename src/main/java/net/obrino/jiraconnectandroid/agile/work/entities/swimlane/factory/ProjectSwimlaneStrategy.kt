/*
 * Groups issues into one swimlane per project by matching each issue's projectId to a project's
 * id; the factory ignores its JSON input.
 */
package net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyFactory

import org.json.JSONObject

class ProjectSwimlaneStrategy : SwimlaneStrategy() {
    override var shouldShowParentAboveEachSubtask = false

    /**
     * If projects is null, every issue goes into a single group with a null header; otherwise
     * groups follow projects order, and an issue whose projectId matches no listed project appears
     * in no group.
     */
    override fun group(issues: List<AgileIssue>, includingEmptyGroups: Boolean): List<IssueGroup> =
        projects?.map { project -> IssueGroup(project, issues.filter { it.projectId == project.id }) }
                ?.filter { includingEmptyGroups || it.isNotEmpty() } ?:
                listOf(IssueGroup(null, issues = issues))

    class Factory : SwimlaneStrategyFactory {
        override fun swimlaneStrategy(swimlanesData: JSONObject?): SwimlaneStrategy = ProjectSwimlaneStrategy()
    }
}
