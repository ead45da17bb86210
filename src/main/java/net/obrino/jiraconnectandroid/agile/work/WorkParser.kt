/*
 * Turns a Work board JSON response into a WorkBoard. Each section is read with optJSONObject, so a
 * missing section reaches its helper as null. Columns and the swimlane strategy are parsed here,
 * and issues and metadata by inherited AgileBoardParser methods. canRelease is set on the board
 * after it is built.
 */
package net.obrino.jiraconnectandroid.agile.work

import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.EntityData
import net.obrino.jiraconnectandroid.agile.entity.StatusColumn
import net.obrino.jiraconnectandroid.agile.entity.VersionData
import net.obrino.jiraconnectandroid.agile.plan.AgileBoardParser
import net.obrino.jiraconnectandroid.agile.work.entities.WorkBoard
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyType
import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import org.json.JSONObject

class WorkParser : AgileBoardParser() {

    override fun parseData(response: String, boardConfig: BoardConfig?): Board {
        // Shadows the raw string parameter; a malformed response throws JSONException from this
        // constructor.
        val response = JSONObject(response)

        val versionData = VersionData.parse(response.optJSONObject("versionData"))
        val entityData = EntityData.parse(response.optJSONObject("entityData"))
        val issuesData = response.optJSONObject("issuesData")
        val columns = parseColumns(response.optJSONObject("columnsData"))
        // Version and entity data are parsed first because parseIssues takes them; the second
        // argument is passed as null.
        val issues = parseIssues(issuesData, null, versionData, entityData)
        val swimlanesData = initSwimlaneStrategy(response.optJSONObject("swimlanesData"))
        val metaData = getBoardMetaData(response)

        val board = WorkBoard(columns, issues, metaData, boardConfig, swimlanesData)
        // canRelease is false when the key is absent.
        board.canRelease = issuesData.optBoolean("canRelease", false)
        return board
    }

    /**
     * Returns null when there is no swimlane data; falls back to the default strategy if parsing fails
     */
    private fun initSwimlaneStrategy(jsonObject: JSONObject?): SwimlaneStrategy? {
        return if (jsonObject == null) {
            null
        } else {
            try {
                // The strategy name picks a SwimlaneStrategyType, and that type's factory builds
                // the strategy from the whole swimlanes object.
                val swimlaneStrategyName = jsonObject.optString("swimlaneStrategy")
                SwimlaneStrategyType.from(swimlaneStrategyName)
                        .swimlaneStrategyFactory.swimlaneStrategy(jsonObject)
            } catch (e: Exception) {
                // Any exception from the lookup or the factory is logged together with the full
                // JSON before falling back to the type for a null name.
                LogUtilities.log("Exception parsing swimlanesStrategy: ${e.message}," +
                        " setting it to EmptySwimlaneStrategy \njson: $jsonObject")
                SwimlaneStrategyType.from(null).swimlaneStrategyFactory.swimlaneStrategy(jsonObject)
            }
        }
    }

    /**
     * A missing columnsData object or columns array yields an empty list rather than an error.
     */
    private fun parseColumns(jsonObject: JSONObject?): List<StatusColumn> {
        val columnsArray = jsonObject?.optJSONArray("columns")
        return if (columnsArray == null) {
            emptyList()
        } else {
            // Each element becomes a JSONObject, and columns for which StatusColumn.parse returns
            // null are dropped, keeping array order.
            columnsArray
                    .asSequence()
                    .map { JSONObject(it) }
                    .map { StatusColumn.parse(it) }
                    .filterNotNull()
                    .toList()
        }
    }

}
