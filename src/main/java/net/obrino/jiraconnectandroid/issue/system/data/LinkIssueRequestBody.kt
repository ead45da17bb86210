/*
 * Serialises an issue-link request into a JSON string for use as a JsonBody.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBody

import org.json.JSONObject

class LinkIssueRequestBody(
        private val inwardIssue: String,
        private val outwardIssue: String,
        private val linkTypeId: String
) : JsonBody {
    /**
     * Both issues are referenced by key and the link type by id, under type.id, inwardIssue.key
     * and outwardIssue.key.
     */
    override fun toJson() = JSONObject()
            .put("type", JSONObject().put("id", linkTypeId))
            .put("inwardIssue", JSONObject().put("key", inwardIssue))
            .put("outwardIssue", JSONObject().put("key", outwardIssue))
            .toString()
}
