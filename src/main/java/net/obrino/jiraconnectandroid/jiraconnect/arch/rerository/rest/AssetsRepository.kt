/*
 * Wraps callback-style HTTP calls for Assets data in RxJava Singles. Each call gets a RestWrapper
 * through RestWrapper.run and completes the emitter from the response callback. One call reads the
 * Assets field values for an issue and maps each field name to its JSON array. Another posts an
 * autocomplete query, and a third fetches one object by workspace and id as a raw string.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response

import io.reactivex.Single

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.SingleHttpResponseHelper

import org.json.JSONArray
import org.json.JSONObject

class AssetsRepository @Inject constructor() {

    fun getAssetsFieldsForIssue(items: List<String>, issueKey: String): Single<Map<String, JSONArray>> = Single.create { emitter ->
        if (items.isEmpty()) {
            // With no field names there is nothing to expand or select, so the Single fails before
            // any request is made.
            emitter.onError(IllegalArgumentException())
            return@create
        }

        RestWrapper.run { restWrapper ->
            val expand = items.joinToString(",") { "$it.cmdb.label" }
            val fields = items.joinToString(",")

            val url = "${restWrapper.basicUrl()}/rest/api/latest/issue/$issueKey?expand=$expand&fields=$fields"

            LogUtilities.log("get Assets values. Url = $url")

            restWrapper.get(url).responseString(object: HttpResponseHelper<String>() {
                override fun failure(request: Request, response: Response, error: FuelError) {
                    super.failure(request, response, error)
                    emitter.onError(error)
                }

                override fun success(request: Request, response: Response, value: String) {
                    super.success(request, response, value)
                    val json = JSONObject(value)
                    val fields = json.optJSONObject("fields")

                    // The result is null when the response has no "fields" object. A field whose
                    // value is not an array maps to null through optJSONArray.
                    val result = fields?.let {
                        fields.keys().asSequence().map {
                            it to fields.optJSONArray(it)
                        }.toMap()
                    }

                    if (!emitter.isDisposed && result != null) {
                        emitter.onSuccess(result)
                    }
                }
            })
        }
    }

    fun getAssets(autocompleteUrl: String?, issueId: String?, projectId: String?, issueType: String?, query: String?): Single<String> {
        // With an issueId, the body carries query and issueId. Without one, it carries pid and
        // issuetype under fieldValueMap. A null query is sent as an empty string.
        val body = issueId?.let { JSONObject().put("query", query ?: "").put("issueId", issueId) } ?:
                JSONObject().put("query", query ?: "")
                        .put("fieldValueMap", JSONObject().put("pid", projectId).put("issuetype", issueType))

        return Single.create { emitter ->
            RestWrapper.run { restWrapper ->
                restWrapper.post(autocompleteUrl)
                           .body(body.toString())
                           .responseString(SingleHttpResponseHelper<String>(emitter, true))
            }
        }
    }


    fun getAsset(workspaceId: String, id: String): Single<String> = Single.create { emitter ->
        RestWrapper.run { restWrapper ->
            restWrapper.get("${restWrapper.basicUrl()}/gateway/api/jsm/assets/workspace/$workspaceId/v1/object/$id")
                       .responseString(SingleHttpResponseHelper<String>(emitter, true))
        }
    }

}
