/*
 * Shared base for parsing agile board JSON: subclasses implement parseData to build a Board, using
 * helpers that turn JSON into statuses, projects, metadata and issues. Issue parsing links each
 * issue to its epic, its fix versions and its parent, and looks for parents in the missingParents
 * array when the issues list lacks them.
 */
package net.obrino.jiraconnectandroid.agile.plan

import org.json.JSONArray
import org.json.JSONObject

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.BoardMetaData
import net.obrino.jiraconnectandroid.agile.entity.EntityData
import net.obrino.jiraconnectandroid.agile.entity.Epic
import net.obrino.jiraconnectandroid.agile.entity.Project
import net.obrino.jiraconnectandroid.agile.entity.Status
import net.obrino.jiraconnectandroid.agile.entity.StatusColumn
import net.obrino.jiraconnectandroid.agile.entity.VersionData
import net.obrino.jiraconnectandroid.core.asSequence

abstract class AgileBoardParser {


    protected fun parseStatusColumn(jsonObject: JSONObject, name: String): StatusColumn? = StatusColumn.parse(jsonObject.optJSONObject(name))

    protected fun parseIssues(obj: JSONObject, epics: List<Epic>?, versionData: VersionData? = null, entityData: EntityData? = null): List<AgileIssue> {
        val missingParents = obj.optJSONArray("missingParents")?.asSequence()?.mapNotNull { AgileIssue.parse(it, entityData) }
        // Entries that fail to parse are dropped, and a missing issues array yields an empty list.
        // An issue gets the first epic whose key equals its epicId's stringvalue.
        val issues = obj.optJSONArray("issues")?.asSequence()?.mapNotNull { AgileIssue.parse(it, entityData) }?.map { issue ->
            issue.epicId?.let { epicId ->
                epics?.firstOrNull { epicId.stringvalue == it.key }?.let {
                    issue.epicField = AgileIssue.EpicField.convert(it)
                }
            }
            // Keeps only the project's versions whose id is in fixVersionIds. The result is always
            // assigned, so fixVersions becomes null when there is no version data for the project.
            versionData?.versionsPerProject?.get(issue.projectId)?.filter { issue.fixVersionIds?.contains(it.id) ?: false }.let { issue.fixVersions = it }
            return@map issue
        }?.toList() ?: emptyList()
        // Parents not contained in the issue list are looked up among the missing parents
        issues.filter { it.parentKey != null }.forEach { issue ->
            issue.parent = issues.firstOrNull { it.key == issue.parentKey } ?: missingParents?.firstOrNull { it.key == issue.parentKey }
        }
        return issues
    }

    /**
     * Throws JSONException if the text is not a JSON array, and skips statuses that Status.parse
     * rejects.
     */
    fun parseStatuses(statuses: String): Sequence<Status> = JSONArray(statuses).asSequence()
            .map { JSONObject(it) }
            .mapNotNull { Status.parse(it) }

    abstract fun parseData(response: String, boardConfig: BoardConfig?): Board

    fun getBoardMetaData(root: JSONObject): BoardMetaData? = BoardMetaData.parse(root)


    /**
     * Returns null, not an empty list, for a null object or a missing projects array.
     */
    fun parseProjects(projectsJSONObject: JSONObject?): List<Project>? {
        return projectsJSONObject?.optJSONArray("projects")?.asSequence()?.map { JSONObject(it) }?.mapNotNull { Project.parse(it) }?.toList()
    }

    fun parseProjects(projectsData: String): List<Project>? = parseProjects(JSONObject(projectsData))

}
