/*
 * Talks to the nFeed REST endpoints for one custom field through RestWrapper. It checks whether
 * the field allows several selections, and it fetches the field's option values as raw response
 * strings. Each public call tries one endpoint and falls back to the other on any error. The
 * "field" and "field-new" URLs expect different request bodies. Both bodies share the same common
 * part and differ only in how `formData` carries the selected values. The class holds no state, so
 * every call builds its requests afresh.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import net.obrino.jiraconnectandroid.core.toJSONArray
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset

class NfeedRepository {

    /**
     * Only the second attempt's error reaches the subscriber. The first attempt's error is dropped
     * without being logged.
     */
    fun checkMultiselect(field: String): Single<Boolean> {

        return checkMultiselect(field, false)
                .onErrorResumeNext { _: Throwable -> checkMultiselect(field,true) }
    }

    /**
     * When compatMode is false, the request goes to the "field" path; when it is true, it goes to
     * "field-new". Because of Single.create, each subscription sends a new GET.
     */
    private fun checkMultiselect(field: String, compatMode:Boolean): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->
            RestWrapper.run {
                val newPath = "/rest/nfeed/3.0/nFeed/field-new/input/configuration?viewType=EDIT&fieldId=$field"
                val oldPath = "/rest/nfeed/3.0/nFeed/field/input/configuration?viewType=EDIT&fieldId=$field"

                val path = when(compatMode){
                    false -> oldPath
                    true -> newPath
                }
                it.get("${it.basicUrl()}$path")
                        .responseString(MultiselectResponseHandler(emitter))
            }
        }
    }

    /**
     * A null query is sent as an empty string. An error from the fallback request is passed on
     * unchanged to the subscriber.
     */
    public fun requestValues(field: String, value: String?, issueKey: String? = null, query: String? = "",
                             projectId: String? = null, issueTypeId: String? = null): Observable<String> {

        // The "field-new" endpoint is tried first; on error the older endpoint is used
        return getCompatValues(field, value, issueKey, query ?: "", projectId, issueTypeId)
                .onErrorResumeNext { e: Throwable ->
                    LogUtilities.log("NFeed requestValues error ${e.message}")
                    getValues(field, value, issueKey, query ?: "", projectId, issueTypeId)
                }
    }

    private fun getValues(key: String, value: String?, issueKey: String?, query: String, projectId: String?, issueTypeId: String?): Observable<String> {

        return requestValues(getRequestBody(query, key, value, issueKey, projectId, issueTypeId)).toObservable()
    }

    private fun getCompatValues(key: String, value: String?, issueKey: String?, query: String, projectId: String?, issueTypeId: String?): Observable<String> {

        return requestValues(getRequestCompatBody(query, key, value, issueKey, projectId, issueTypeId),true).toObservable()
    }

    /**
     * The body is logged when this method is called, not when the request is sent. It is then
     * POSTed as UTF-8 to the endpoint that compatMode selects.
     */
    private fun requestValues(body: String, compatMode:Boolean=false): Single<String> {

        LogUtilities.log("get Nfeed values body \n$body")
        val url = when(compatMode){
            false -> "/rest/nfeed/3.0/nFeed/field/input/options"
            true -> "/rest/nfeed/3.0/nFeed/field-new/input/options"
        }
        return Single.create { emitter: SingleEmitter<String> ->
            RestWrapper.run {
                it.post("${it.basicUrl()}$url")
                        .body(body, Charset.forName("UTF-8"))
                        .responseString(ValuesResponseHandler(emitter))
            }
        }
    }

    /**
     * Brackets and quotes are stripped from value, and the rest is split on commas. For example,
     * `["a", "b"]` becomes the text `"a","b"`. An empty value still yields one empty quoted entry.
     */
    private fun getRequestBody(query: String, key: String, value: String?, issueKey: String?, projectId: String?, issueTypeId: String?): String {

        var inputValues = ""

        if (value != null) {

            val values = value.replace("[", "").replace("]", "").replace("\"", "").split(",")
            values.forEachIndexed { index, v ->

                inputValues += "\"${v.trim()}\""
                if (index < values.size - 1) {
                    inputValues += ","
                }
            }
        }

        val body = getCommonBody(key, query, issueKey, projectId, issueTypeId)

        // A non-null projectId replaces the selected values entirely, and only `pid` is sent.
        val formData =
                if(projectId!=null){
                    JSONObject().put("pid", listOf(projectId).toJSONArray())
                }else{
                    // The object text is added as one string element of the array, not as a nested
                    // JSON object.
                    JSONObject().put(key, JSONArray().put("""{"inputValues":[$inputValues]}"""))
                }

        body.put("formData", formData)

        return body.toString()
    }

    /**
     * This is the same value parsing as getRequestBody. Here, `["a", "b"]` becomes the list a, b,
     * which is sent directly as the field's array.
     */
    private fun getRequestCompatBody(query: String, key: String, value: String?, issueKey: String?, projectId: String?, issueTypeId: String?): String {

        val inputValues = mutableListOf<String>()

        if (value != null) {

            val values = value.replace("[", "").replace("]", "").replace("\"", "").split(",")
            values.forEach { v ->

                inputValues.add(v.trim())
            }
        }

        val body = getCommonBody(key, query, issueKey, projectId, issueTypeId)

        val formData =
                if(projectId!=null){
                    JSONObject().put("pid", listOf(projectId).toJSONArray())
                }else{
                    JSONObject().put(key, inputValues.toJSONArray())
                }

        body.put("formData", formData)

        return body.toString()
    }

    private fun getCommonBody(field: String, query: String, issueKey: String?, projectId: String?, issueTypeId: String?): JSONObject {

        val fieldId =field
        val body = JSONObject()
        body.put("customFieldId", fieldId)
        body.put("userInput", query)
        body.put("view", "EDIT")
        // A non-empty issue key takes precedence. The create-screen context is used only when both
        // projectId and issueTypeId are given. Otherwise, no fieldContext is sent.
        if (issueKey != null && issueKey.isNotEmpty()) {
            body.put("fieldContext", JSONObject("""{"issueKeyOrId": "$issueKey"}"""))
        }else if (projectId != null && issueTypeId != null) {
            val projectContext = JSONObject()
            projectContext.put("issueCreateProjectId",projectId)
            projectContext.put("issueCreateIssueTypeId",issueTypeId)
            body.put("fieldContext", projectContext)
        }
        // Every request starts at the first option, because this class never sends a later index.
        body.put("startIndex", 0)

        return body
    }
}
