/*
 * Serializes a filter patch's name, jql and favourite flag as the JSON request body.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBody
import org.json.JSONObject

class IssueFilterCreationRequestBody(
        private val name: String,
        private val jql: String,
        private val favourite: Boolean
) : JsonBody {

    /**
     * For example, name "Mine", jql "assignee = currentUser()" and favourite true become an object
     * with exactly these three keys.
     */
    override fun toJson(): String = JSONObject().apply {
        put("name", name)
        put("jql", jql)
        put("favourite", favourite)
    }.toString()
}
