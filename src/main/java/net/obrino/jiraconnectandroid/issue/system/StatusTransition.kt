/*
 * Describes a workflow transition of an issue, holding its id, optional name and target status,
 * plus field metadata parsed from JSON both as Field objects and as raw text.
 */
package net.obrino.jiraconnectandroid.issue.system

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.rxStream
import net.obrino.jiraconnectandroid.issue.fields.Status
import net.obrino.jiraconnectandroid.issue.system.data.FieldParser

import org.json.JSONObject

class StatusTransition(
    val id: String,
    val name: String? = null,
    val to: Status? = null,
    val fieldsMeta: List<Field>? = null,
    val fieldsMetaRaw: String? = null
) {
    companion object {
        /**
         * Only "id" is required, and a missing one throws; the fields array is parsed
         * synchronously by blockingGet, and fieldsMetaRaw keeps the unparsed "fields" text, empty
         * when absent.
         */
        @JvmStatic
        fun parseJson(json: JSONObject) = StatusTransition(
            id = json.getString("id"),
            name = json.optString("name"),
            to = json.optJSONObject("to")?.let { Status.PARSER.parse(it) as Status },
            fieldsMeta = json.optJSONArray("fields")
                ?.rxStream()
                ?.map { FieldParser.parser(it) }
                ?.toList()
                ?.blockingGet(),
            fieldsMetaRaw = json.optString("fields")
        )
    }
}
