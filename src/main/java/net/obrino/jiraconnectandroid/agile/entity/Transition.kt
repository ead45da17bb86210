/*
 * Holds a transition read from JSON: its id, name, the id of the status it leads to and two flags
 * about views and screens. The companion parse builds one from a JSONObject.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier

import org.json.JSONObject

public data class Transition(
        public val id: Identifier,
        public val name: String,
        public val targetStatus: Identifier,
        public val hasTransitionView: Boolean,
        public val hasScreen: Boolean
) {
    companion object {
        /**
         * Null input gives null, and missing keys fall back to 0 for ids and false for flags.
         */
        public fun parse(jsonObject: JSONObject?) = jsonObject ?.let {
            Transition(
                    id = Identifier(it.optInt("id")),
                    name = it.optString("name"),
                    targetStatus = Identifier(it.optInt("targetStatus")),
                    hasTransitionView = it.optBoolean("hasTransitionView"),
                    hasScreen = it.optBoolean("hasScreen")
            )
        }

    }
}
