/*
 * Serializes a transition id as {"transition":{"id":"21"}} for id "21", which is the body the
 * transitions POST sends.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBody
import org.json.JSONObject

class StatusTransitionRequestBody(private val transitionId: String) : JsonBody {

      override fun toJson(): String = JSONObject()
            .put("transition", JSONObject().put("id", transitionId))
            .toString()
}
