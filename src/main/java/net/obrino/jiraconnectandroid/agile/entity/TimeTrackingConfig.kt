/*
 * TimeTrackingConfig reads working-time settings and the unit symbols used to write durations from
 * a JSON object, handing the nested symbols object to Symbols.parse.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONException
import org.json.JSONObject

data class TimeTrackingConfig(
        val hoursPerDay: Int,
        val daysPerWeek: Int,
        val symbols: Symbols) {

    data class Symbols(
            val week: String,
            val day: String,
            val hour: String,
            val minute: String) {

        companion object {
            /**
             * Each unit symbol is read leniently, so a missing key does not stop parsing.
             */
            fun parse(json: JSONObject): Symbols {
                val week = json.optString("week")
                val day = json.optString("day")
                val hour = json.optString("hour")
                val minute = json.optString("minute")

                return Symbols(week = week, day = day, hour = hour, minute = minute)
            }
        }
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(jsonObject: JSONObject): TimeTrackingConfig {
            // { "hoursPerDay": 8, "daysPerWeek": 5,
            //   symbols: { week: "w", day: "d", hour: "h", minute: "m" }
            // }
            val hoursPerDay = jsonObject.optInt("hoursPerDay")
            val daysPerWeek = jsonObject.optInt("daysPerWeek")
            // The symbols object is mandatory: getJSONObject throws JSONException when it is
            // missing, which is why parse declares @Throws for Java callers.
            val symbols = Symbols.parse(jsonObject.getJSONObject("symbols"))

            return TimeTrackingConfig(
                    hoursPerDay = hoursPerDay, daysPerWeek = daysPerWeek, symbols = symbols)
        }
    }
}
