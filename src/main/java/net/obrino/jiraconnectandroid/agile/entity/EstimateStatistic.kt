/*
 * Parses an estimate entry and returns null when the JSON or its statFieldId is missing. Without
 * statFieldValue, text is null and value falls back to 0.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONObject

data class EstimateStatistic(
    val statFieldId: String,
    val text: String?,
    val value: Float) { companion object {
    fun parse(json: JSONObject?): EstimateStatistic? {
        json ?: return null

        return EstimateStatistic(
            statFieldId = json.optString("statFieldId", null) ?: return null,
            text = json.optJSONObject("statFieldValue")?.optString("text"),
            value = json.optJSONObject("statFieldValue")?.optDouble("value", 0.0)?.toFloat() ?: 0f)}
}
}
