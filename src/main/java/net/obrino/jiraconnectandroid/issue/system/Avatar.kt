/*
 * Holds avatar image URLs ordered from largest to smallest and builds them from a JSON object
 * keyed by pixel size.
 */
package net.obrino.jiraconnectandroid.issue.system

import org.json.JSONObject

data class Avatar(private val urls: List<String>) {
    fun url(): String? = this.urls.firstOrNull()

    companion object {
        @JvmStatic
        fun parse(json: JSONObject): Avatar {
            // Only sizes present in the JSON are kept, so url() gives the largest available one,
            // or null when none exist.
            return Avatar(
                sequenceOf("48x48", "32x32", "24x24", "16x16")
                    .filter { json.has(it) }
                    .map { size -> json.getString(size) }
                    .toList()
            )
        }
    }
}
