/*
 * Reads ranking settings from an optional JSON object, returning null for a null object or one
 * without a rank field id.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier

import org.json.JSONObject

data class OrderData(
        val rankable: Boolean?,
        val rankCustomFieldId: Identifier
) {

    companion object {

        fun parse(json: JSONObject?): OrderData? {
            json?.let {
                if (it.has("rankCustomFieldId")) {
                    // A non-numeric id becomes 0, and an absent rankable becomes false.
                    return OrderData(it.optBoolean("rankable"), Identifier(it.optInt("rankCustomFieldId")))
                } else {
                    return null
                }
            }
            return null
        }

    }

}
