/*
 * Turns one approval JSON object into a ServiceDeskApproval, reading the id, the answer flag and
 * the final decision directly, and deriving the pending count from the approvers array.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model

import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.json.JSONException
import org.json.JSONObject

/**
 * Simple parser for ServiceDesk Approval responses from restAPI.
 */
class ServiceDeskApprovalParser {

    fun parse(obj: JSONObject): ServiceDeskApproval {
        // get throws JSONException when "id" is absent, so the id is the only field the object
        // must have; the rest fall back to defaults.
        val id = Identifier(obj.get("id"))
        val canAnswerApproval = obj.optBoolean("canAnswerApproval")
        val approvers = obj.optJSONArray("approvers")

        val pendingApprovals: Int = approvers?.let {
            val result = ArrayList<JSONObject>(it.length())
            for (i in 0 until it.length()) {
                try {
                    result.add(it.optJSONObject(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Counts approvers whose decision equals "pending", ignoring case. For decisions
            // ["pending", "approved", "PENDING"] this gives 2, and for an empty array it gives 0.
            result.asSequence()
                    .map { it.optString("approverDecision") }
                    .filter { it.equals("pending", ignoreCase = true)}
                    .count()
        } ?: 1 // if no "approvers" are known, there should be at least one pending approval...

        // optString yields an empty string when "finalDecision" is missing.
        val finalDecision = obj.optString("finalDecision")

        return ServiceDeskApproval(id, canAnswerApproval, finalDecision, pendingApprovals)
    }
}
