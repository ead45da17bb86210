/*
 * Builds a BoardMetaData from a board's JSON root: the order and version sections are parsed
 * first, the rank field id is taken from the order data when present, and the project list is
 * collected last.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.optIdentifier
import org.json.JSONObject

data class BoardMetaData(
    val rankCustomFieldId: Identifier,
    var projects: List<Project>?,
    var orderData: OrderData?,
    var versionData: VersionData?
) {

    companion object {
        fun parse(root: JSONObject): BoardMetaData {
            // optJSONObject gives null when the key is missing or not an object, and that null is
            // passed straight to the parser.
            val orderData = OrderData.parse(root.optJSONObject("orderData"))
            val versionData = VersionData.parse(root.optJSONObject("versionData"))
            // Prefer the rank field from the order data, fall back to the root value
            val rankCustomFieldId = orderData?.rankCustomFieldId
                ?: root.optIdentifier("rankCustomFieldId")
                ?: Identifier("")

            val projectsArray = root.optJSONArray("projects")
            // A missing projects array leaves projects null rather than empty, and any entry for
            // which Project.parse returns null is dropped.
            val projects = projectsArray?.asSequence()
                ?.mapNotNull { value ->
                    Project.parse(JSONObject(value))
                }
                ?.toList()

            return BoardMetaData(rankCustomFieldId, projects, orderData, versionData)
        }
    }
}
