/*
 * Turns a planning-board JSON response into a Board whose shape depends on the board config.
 * Kanban-plan boards get status columns and issues, sprint boards get a ScrumPlanBoard with
 * sprints, projects and version data, and any other config gets an empty Board. Version data,
 * entity data and epics are parsed once up front and shared by both branches.
 */
package net.obrino.jiraconnectandroid.agile.plan

import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.BoardMetaData
import net.obrino.jiraconnectandroid.agile.entity.EntityData
import net.obrino.jiraconnectandroid.agile.entity.Epic
import net.obrino.jiraconnectandroid.agile.entity.Sprint
import net.obrino.jiraconnectandroid.agile.entity.StatusColumn
import net.obrino.jiraconnectandroid.agile.entity.VersionData
import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.optIdentifier

import org.json.JSONObject

class PlanParser : AgileBoardParser() {

    override fun parseData(response: String, boardConfig: BoardConfig?): Board {
        // The config decides which board shape is built, so a null config throws
        // IllegalArgumentException here instead of yielding a board.
        requireNotNull(boardConfig)
        val jsonResponse = JSONObject(response)

        val versionData = VersionData.parse(jsonResponse.optJSONObject("versionData"))
        val entityData = EntityData.parse(jsonResponse.optJSONObject("entityData"))
        val epics = parseEpics(jsonResponse)

        // Branch order matters: a config with both kanban-plan and sprint support enabled takes
        // the first branch and becomes a plain Board.
        return when {
            // Kanban Plan board
            boardConfig.currentViewConfig.isKanPlanEnabled -> Board(
                    parseStatusColumns(jsonResponse),
                    parseIssues(jsonResponse, epics, versionData, entityData),
                    BoardMetaData.parse(jsonResponse),
                    boardConfig,
                    epics)

            // Scrum Plan board
            boardConfig.currentViewConfig.sprintSupportEnabled -> {
                return ScrumPlanBoard(parseIssues(jsonResponse, epics, versionData, entityData)).apply {
                    rankCustomFieldID = jsonResponse.optIdentifier("rankCustomFieldId")
                    this.epics = epics
                    boardData = BoardMetaData.parse(jsonResponse)
                    // Projects are parsed from the raw response string, not the parsed object, and
                    // a null result becomes an empty list.
                    projects = parseProjects(response) ?: emptyList()
                    this.versionData = versionData
                    sprints = parseSprints(jsonResponse)
                    this.boardConfig = boardConfig
                }
            }

            else -> Board()
        }
    }

    /**
     * A missing "sprints" array yields an empty list, and entries for which Sprint.parse returns
     * null are dropped.
     */
    private fun parseSprints(data: JSONObject): List<Sprint> {
        return data.optJSONArray("sprints")?.asSequence()
                ?.map { JSONObject(it) }
                ?.mapNotNull { Sprint.parse(it) }
                ?.toList() ?: emptyList()
    }

    /**
     * Holds zero to two columns: the backlog column, flagged isBacklog, then the
     * selected-for-development column, and either is skipped when absent.
     */
    private fun parseStatusColumns(jsonObject: JSONObject) = mutableListOf<StatusColumn>().apply {
        parseStatusColumn(jsonObject, "backlogColumn")?.apply {
            isBacklog = true
        }?.let { add(it) }
        parseStatusColumn(jsonObject, "selectedForDevelopmentColumn")?.let { add(it) }
    }

    /**
     * Epics from the entityData map, keyed by epic key and skipping entries without "epicField",
     * are added first. Then those from the epicData array, whose label comes from "epicLabel"
     * instead of "text", are appended without merging by key.
     */
    private fun parseEpics(body: JSONObject?) = mutableListOf<Epic>().apply {
        // Epics from the entity data
        body?.optJSONObject("entityData")?.optJSONObject("epics")?.let { epicObject ->
            epicObject.keys().asSequence().mapNotNull { key ->
                    epicObject.optJSONObject(key)?.optJSONObject("epicField")?.let { epicJson ->
                        Epic(key, epicJson.optString("epicColor"), epicJson.optString("text"))
                    }
                }.forEach { add(it) }
        }

        // Epics from the epic data
        body?.optJSONObject("epicData")?.optJSONArray("epics")?.asSequence()
                ?.map { JSONObject(it) }
                ?.map { Epic(it.optString("key"), it.optString("epicColor"), it.optString("epicLabel")) }?.forEach { add(it) }
    }
}
