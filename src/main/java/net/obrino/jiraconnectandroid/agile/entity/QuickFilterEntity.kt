/*
 * Parses a quick filter from JSON and converts the result to a QuickFilter carrying the same id
 * and title.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.agile.filter.QuickFilter

import org.json.JSONObject

data class QuickFilterEntity(val id: Int, val title: String) {

    fun toQuickFilter(): QuickFilter {
        return QuickFilter(id, title)
    }

    companion object {

        fun parse(json: JSONObject?): QuickFilterEntity? {
            json?.let {
                // A missing or non-numeric id, or a literal -1, is rejected here before getInt
                // runs.
                if (it.optInt("id", -1) == -1) {
                    return null
                }
                val id = it.getInt("id")
                val title = it.optString("name")
                return QuickFilterEntity(id, title)
            }
            return null
        }

    }

}
