/*
 * Turns a JSON object into an immutable pair of a parallel-sprints flag and a nested time-tracking
 * configuration.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONObject

data class GlobalConfig(
        val parallelSprints: Boolean,
        val timeTrackingConfig: TimeTrackingConfig

) {

    companion object {

        fun parse(json: JSONObject): GlobalConfig {
            // An absent key reads as false.
            val parallelSprints = json.optBoolean("parallelSprints")
            // getJSONObject throws when this key is absent.
            val timeTrackingConfig = TimeTrackingConfig.parse(json.getJSONObject("timeTrackingConfig"))
            return GlobalConfig(parallelSprints, timeTrackingConfig)
        }

    }

}
