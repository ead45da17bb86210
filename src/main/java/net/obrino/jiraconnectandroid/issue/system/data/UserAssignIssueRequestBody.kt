/*
 * Builds the JSON body that assigns an issue to a user, keyed by "accountId" on cloud and by
 * "username" otherwise.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.network.retrofit.JsonBody
import org.json.JSONObject

class UserAssignIssueRequestBody(isCloud: Boolean, id: JiraAccountId?) : JsonBody {

      private val params: Pair<String, Any>

      init {
            if (id?.isAmbiguous == true) throw IllegalArgumentException("id must not be ambiguous, but it was $id")
            // A null id becomes a JSON null, giving {"username":null} when isCloud is false.
            params = Pair(if (isCloud) "accountId" else "username", id?.requireValue(isCloud) ?: JSONObject.NULL)
      }

      override fun toJson(): String {
            return JSONObject().apply {
                  put(params.first, params.second)
            }.toString()
      }
}
