/*
 * Holds a name and an icon URL parsed from JSON, or null when there is no input.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONObject

data class Type(
        val name: String?,
        val iconUrl: String?
) {
    companion object {
        @JvmStatic
        fun parse(typeJson: JSONObject?): Type? {
            if (typeJson == null) return null
            // Reads the keys typeName and typeUrl, and a missing key still yields a string, not
            // null.
            return Type(
                    name = typeJson.optString("typeName"),
                    iconUrl = typeJson.optString("typeUrl")
            )
        }
    }
}
