/*
 * Statistic models one board statistic read from a JSON object and exposes its kind as one of two
 * types.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONObject

data class Statistic(
        val id: String,
        val fieldID: String?,
        val name: String,
        val isEnabled: Boolean,
        private val kind: String) {

    enum class Type { NUMBER, DURATION }
    /**
     * Matches kind case-insensitively, so "Duration" gives DURATION, while every other value,
     * including unknown ones, falls back to NUMBER.
     */
    val type: Type
        get() {
            val kindLower = kind.toLowerCase()
            return when (kindLower) {
                "duration" -> Type.DURATION
                else -> Type.NUMBER
            }
        }

    companion object {
        /**
         * Returns null only for null input; missing keys fall back to defaults, and the "renderer"
         * value becomes kind.
         */
        fun parse(jsonObject: JSONObject?): Statistic? {
            return jsonObject?.run {
                val id = optString("id")
                val fieldId = optString("fieldId")
                val isEnabled = optBoolean("isEnabled", false)
                val name = optString("name")
                val renderer = optString("renderer")
                Statistic(id, fieldId, name, isEnabled, renderer)
            }
        }
    }

}
