/*
 * Groups board issues into the custom swimlanes a board defines, where each swimlane lists the ids
 * of the issues it holds. The factory reads the swimlane list from the board JSON under
 * customSwimlanesData.swimlanes and stores it on a new strategy. group then builds one IssueGroup
 * per swimlane, in list order, from the issues whose ids that swimlane lists. An issue listed by
 * several swimlanes appears in each of them, and one listed by none appears in no group.
 */
package net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyFactory
import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier

import org.json.JSONObject

class CustomSwimlaneStrategy : SwimlaneStrategy() {
    override var shouldShowParentAboveEachSubtask = true

    /**
     * Factory sets this before the strategy is used; calling group on an instance that never had
     * it assigned throws UninitializedPropertyAccessException.
     */
    lateinit var swimlanes: List<Swimlane>

    override fun group(issues: List<AgileIssue>, includingEmptyGroups: Boolean): List<IssueGroup> {
        // A board with only the default swimlane shows its group without a title
        val hidesTitles = swimlanes.size == 1 && swimlanes.first().isDefault ?: false
        // A swimlane is dropped only when it lists no ids; one whose ids match none of the given
        // issues still yields an empty group, and each group keeps the order of the issues list.
        return swimlanes.asSequence()
                .filter { includingEmptyGroups || it.ids.isNotEmpty() }
                .map { entry -> IssueGroup(
                        entry.name?.let { name -> if (hidesTitles) null else name },
                        issues.filter { issue -> entry.ids.contains(issue.id) }.toList()
                ) }
                .toList()
    }

    class Factory : SwimlaneStrategyFactory {
        override fun swimlaneStrategy(swimlanesData: JSONObject?): SwimlaneStrategy {
            return CustomSwimlaneStrategy().apply {
                // Requires both the customSwimlanesData object and its swimlanes array; if either
                // is absent, the !! throws NullPointerException.
                swimlanes = swimlanesData
                        ?.optJSONObject("customSwimlanesData")
                        ?.optJSONArray("swimlanes")
                        ?.asSequence()
                        ?.map { JSONObject(it) }
                        ?.mapNotNull { Swimlane.parse(it) }!!
                        .toList()
            }
        }
    }

    data class Swimlane(
            var id: Identifier,
            var name: String?,
            var query: String?,
            var description: String?,
            var ids: List<Identifier>,
            var maxIssuesExceeded: Boolean?,
            var isDefault: Boolean?
    ) {
        companion object {
            @JvmStatic
            fun parse(json: JSONObject?): Swimlane? {
                if (json == null) return null
                // Absent fields fall back to the org.json defaults: id 0, empty strings for the
                // texts, false for both flags, and an empty id list when issueIds is missing.
                return Swimlane(
                        id = Identifier(json.optInt("id")),
                        name = json.optString("name"),
                        query = json.optString("query"),
                        description = json.optString("description"),
                        ids = json.optJSONArray("issueIds")?.asSequence()?.toList()?.map { Identifier(it) } ?: listOf(),
                        maxIssuesExceeded = json.optBoolean("maxIssuesExceeded"),
                        isDefault = json.optBoolean("defaultSwimlane")
                )
            }
        }
    }
}
