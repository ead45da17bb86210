/*
 * Builds lookup maps of statuses, priorities and types from an entity-data JSON object, each keyed
 * by its JSON key. A null input or an absent section leaves that map null.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONException
import org.json.JSONObject

data class EntityData(val statuses: Map<String, Status>? = null,
                      val priorities: Map<String, Priority>? = null,
                      val types: Map<String, Type>? = null) { companion object {
    @JvmStatic
    @Throws(JSONException::class)
    fun parse(entityDataJson: JSONObject?): EntityData {
        val statuses = entityDataJson?.optJSONObject("statuses")?.let { statuses ->
            statuses.keys().asSequence().associateWith { statusId ->
                Status.parse(statuses.getJSONObject(statusId).getJSONObject("status"))!!
            }
        }

        val priorities = entityDataJson?.optJSONObject("priorities")?.let { priorities ->
            priorities.keys().asSequence().associateWith { priorityId ->
                Priority.parse(priorities.getJSONObject(priorityId))!!
            }
        }

        val types = entityDataJson?.optJSONObject("types")?.let { types ->
            types.keys().asSequence().associateWith { typeId ->
                Type.parse(types.getJSONObject(typeId))!!
            }
        }

        return EntityData(statuses, priorities, types)
    }
}
}
