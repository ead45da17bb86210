/*
 * Builds a board view configuration from a JSON object. The companion parse reads the scalar
 * flags, two statistics, quick filters and columns, then passes them to the constructor. The two
 * nullable flags are read through getters that turn null into false.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.json.JSONObject

data class ViewConfig(
    val id: Identifier,
    val name: String,
    val canEdit: Boolean,
    val sprintSupportEnabled: Boolean,
    var statusColumns: List<StatusColumn> = listOf(),
    private val showDaysInColumn: Boolean?,
    private val kanPlanEnabled: Boolean?,
    var quickFilters: List<QuickFilterEntity> = listOf(),
    val estimationStatistic: Statistic?,
    val trackingStatistic: Statistic?
) {
    /**
     * Null counts as false. After parse it is never null, because optBoolean gives false for a
     * missing key; null comes only from direct construction.
     */
    val shouldShowDaysInColumn: Boolean
        get() = showDaysInColumn ?: false

    val isKanPlanEnabled: Boolean
        get() = kanPlanEnabled ?: false

    companion object {
        fun parse(json: JSONObject): ViewConfig {
            // optInt gives 0 when "id" is missing or not a number.
            val id = Identifier(json.optInt("id"))
            val name = json.optString("name")
            val canEdit = json.optBoolean("canEdit")
            val sprintSupportEnabled = json.optBoolean("sprintSupportEnabled")
            val showDaysInColumn = json.optBoolean("showDaysInColumn")
            val kanPlanEnabled = json.optBoolean("kanPlanEnabled")
            val estimationStatistic = Statistic.parse(json.optJSONObject("estimationStatistic"))
            val trackingStatistic = Statistic.parse(json.optJSONObject("trackingStatistic"))
            // A missing array gives an empty list. Entries for which QuickFilterEntity.parse
            // returns null are dropped, so the list may be shorter than the JSON array.
            val quickFilters = json.optJSONArray("quickFilters")
                ?.asSequence()
                ?.map { JSONObject(it) }
                ?.mapNotNull { QuickFilterEntity.parse(it) }
                ?.toList()
                ?: listOf()
            // The JSON key is "columns", not "statusColumns". Null results from StatusColumn.parse
            // are dropped in the same way.
            val statusColumns = json.optJSONArray("columns")
                ?.asSequence()
                ?.map { JSONObject(it) }
                ?.mapNotNull { StatusColumn.parse(it) }
                ?.toList()
                ?: listOf()
            return ViewConfig(
                id = id,
                name = name,
                canEdit = canEdit,
                sprintSupportEnabled = sprintSupportEnabled,
                statusColumns = statusColumns,
                showDaysInColumn = showDaysInColumn,
                kanPlanEnabled = kanPlanEnabled,
                quickFilters = quickFilters,
                estimationStatistic = estimationStatistic,
                trackingStatistic = trackingStatistic
            )
        }
    }
}
