/*
 * A resolution with optional id and name, built from a JSON object.
 */
package net.obrino.jiraconnectandroid.issue.system

import org.json.JSONObject

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.optIdentifier

class Resolution(val id: Identifier?, val name: String?) {
    companion object {
        const val DEFAULT_SYSTEM_FIELD_KEY = "resolution"

        /**
         * optString returns an empty string, not null, when "name" is missing, so name is non-null
         * after parse.
         */
        fun parse(json: JSONObject) =
            Resolution(id = json.optIdentifier("id"), name = json.optString("name"))

    }
}
