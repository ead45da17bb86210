/*
 * Fills asset-type issue fields with asset data and resolves single assets from search queries or
 * scanned QR URLs, all through AssetsRepository. Both decorate methods pick out asset fields by
 * custom type, fetch their values for the issue in one repository call, and merge the result into
 * the CustomField list or the fields JSON. getAssets, getAssetById and deliverResult turn
 * repository response strings into JiraAsset objects. deliverResult decodes a base64 reference
 * from a URL into a workspace id and object id, then hands them to getAssetById. The companion
 * holds static helpers for building the scanner picker and recognising asset fields.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators

import android.content.Context
import android.util.Base64
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AssetsRepository
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerWithQrScannerField
import net.obrino.jiraconnectandroid.utils.CommonUtilities
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * isAssetField accepts this full form or the short form below, ignoring case, but decorate matches
 * only this full form.
 */
private const val type = "com.atlassian.jira.plugins.cmdb:cmdb-object-cftype"
private const val typeShort = "cmdb-object-cftype"

/**
 * Interactor that makes request for the assets for the current issue
 */
class AssetsRxInteractor @Inject constructor(
    private val repository: AssetsRepository
) : FieldDecorator {

    /**
     * Each field whose key appears in the fetched map is copied with the asset data attached.
     * Fields without a key, or missing from the map, pass through as the same instances. If the
     * repository call fails, the original list is emitted instead of an error.
     */
    override fun decorate(
        customFields: List<CustomField>,
        issueKey: String
    ): Observable<List<CustomField>> {
        val customFieldWithAssets = customFields
            .filter { it.customType.equals(type, ignoreCase = true) }
            .map { it.key }

        // Find out if we have any custom fields for Assets
        if (customFieldWithAssets.isNotEmpty()) {
            // If yes - request assets data
            return repository.getAssetsFieldsForIssue(customFieldWithAssets, issueKey)
                // When we have the assets data - we want to transform it into a source list
                .map { customFieldListMap ->
                    // now transform the list map to CustomField list
                    customFields.map { customField ->
                        customField.key?.let { key ->
                            if (customFieldListMap.containsKey(key)) {
                                (customFieldListMap[key] as JSONArray?).let { listValues ->
                                    CustomField(
                                        customField.key,
                                        customField.customType,
                                        customField.label,
                                        customField.value,
                                        customField.issueKey,
                                        customField.itemsType,
                                        customField.fieldType
                                    ).apply {
                                        // Holds the whole JSON array as text, and becomes null
                                        // when the map entry is null; getAssetIdByRawData reads it
                                        // back later.
                                        rawValue = listValues?.toString()
                                        // Shows the first asset's label; this is null for an empty
                                        // array and "" when the label key is absent.
                                        value = listValues?.optJSONObject(0)?.optString("label")
                                    }
                                }
                            } else customField
                        } ?: customField
                    }
                }
                .toObservable()
                .onErrorReturn { customFields }
        }
        // With no asset fields, no request is made and the input list is emitted unchanged.
        return Observable.just(customFields)
    }

    /**
     * Asset keys come from fieldsMeta entries whose schema.custom passes isAssetField. The passed
     * fields object is changed in place and the same instance is emitted.
     */
    override fun decorateFieldsJson(
        fields: JSONObject,
        issueKey: String,
        fieldsMeta: JSONObject
    ): Observable<JSONObject> {
        return try {
            val assetsKeys = fieldsMeta.keys().asSequence().filter { key ->
                val customSchema = fieldsMeta.optJSONObject(key)?.optJSONObject("schema")
                // A missing schema or custom value gives null, which isAssetField treats as not an
                // asset field.
                isAssetField(customSchema?.optString("custom"))
            }.toList()

            if (assetsKeys.isNotEmpty()) {
                repository.getAssetsFieldsForIssue(assetsKeys, issueKey)
                    .map { jsonMap ->
                        // Append to main json each "assets" item from list
                        for ((key, value) in jsonMap) {
                            // Replaces any value already stored under the same key with the
                            // fetched assets data.
                            fields.put(key, value)
                        }
                        fields
                    }
                    .toObservable()
            } else {
                Observable.just(fields)
            }
        } catch (ex: JSONException) {
            // The catch covers only the synchronous key scan; errors inside the later map reach
            // the subscriber as Observable errors.
            Observable.just(fields)
        }
    }

    // QR reader
    /**
     * Perform asset custom input field
     * @param context app context
     */
    companion object {
        @JvmStatic
        fun getComponent(
            context: Context,
            system: String,
            propertyName: String,
            queryMap: HashMap<String, String>,
            required: Boolean,
            isMultiSelect: Boolean,
        ): JIRAComponent {
            return SinglePickerWithQrScannerField(
                context, propertyName, queryMap, 987,
                required, null
            )
        }

        /**
         * Checks if the field support assets feature
         */
        @JvmStatic
        fun isAssetField(custom: String?): Boolean {
            // For a null custom, String?.equals returns false against a non-null constant, so
            // fields without a custom type are never asset fields.
            return custom.equals(type, ignoreCase = true) || custom.equals(
                typeShort,
                ignoreCase = true
            )
        }
    }

    /**
     * Gets assets by input query search.
     */
    fun getAssets(queryMap: HashMap<String, String>, query: String?): Single<List<JiraAsset>> {
        // Missing map entries become null arguments to the repository call rather than failing
        // here.
        val autoCompleteUrl = queryMap["autoCompleteUrl"]
        val projectId = queryMap["projectId"]

        val issueId = queryMap["issueId"]
        val issueType = queryMap["issueType"]

        // The response's "results" array is turned into JiraAsset objects. A missing "results",
        // workspaceId, id or label makes a JSON call throw, and that fails the Single.
        return repository.getAssets(
            autoCompleteUrl,
            issueId,
            projectId,
            issueType,
            query
        )
            .map { responseString ->
                // we need to parse data here
                val searchResults = JSONObject(responseString).getJSONArray("results")
                // Pre-sized to the result count, since at most one entry is added per result.
                val resultList = ArrayList<JSONObject>(searchResults.length())

                for (i in 0 until searchResults.length()) {
                    try {
                        resultList.add(searchResults.optJSONObject(i))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                resultList.asSequence().toList()
            }
            .map { resultsList ->
               resultsList.map { json ->
                   JiraAsset(json.getString("workspaceId"), json.getString("id"), json.getString("label"), parseAvatarUrl(json))
               }
            }
    }

    /**
     * Chooses the largest non-empty avatar URL. For example, {"url144":"","url72":"a","url48":"b"}
     * gives "a". If url48 is also missing, it returns ""; it returns null only when there is no
     * avatar object.
     */
    private fun parseAvatarUrl(json: JSONObject): String? {
        return json.optJSONObject("avatar")?.run {
            optString("url144").takeIf { it.isNotEmpty() }
                ?: optString("url72").takeIf { it.isNotEmpty() }
                ?: optString("url48")
        }
    }

    /**
     * Returns AssetID from assets raw data
     * @param rawData raw value of the assets field
     */
    fun getAssetIdByRawData(rawData: String): String? {
        return try {
            // The array form matches what decorate stores in rawValue and uses the first element's
            // id. An empty array gives null, and a missing id gives "".
            if (JSONHelper.isValidJsonArray(rawData)) {
                // rawValue is the array here
                JSONArray(rawData).optJSONObject(0)?.optString("id")
            } else if (JSONHelper.isValidJsonObject(rawData)) {
                // rawValue is a json object here
                JSONObject(rawData).optString("id")
            } else {
                null
            }
        } catch (e: JSONException) {
            null
        }
    }

    fun getAssetById(
        workspaceId: String,
        id: String
    ): Single<JiraAsset> {
        // The asset id is read from "globalId" here, while getAssets reads "id". A malformed
        // response fails the Single.
        return repository.getAsset(workspaceId, id).map { responseString ->
            val json = JSONObject(responseString)
            JiraAsset(
                json.getString("workspaceId"),
                json.getString("globalId"),
                json.getString("label"),
                parseAvatarUrl(json)
            )
        }
    }

    /**
     * Every failure is returned as Single.error rather than thrown, so the caller sees it through
     * the subscription. Trace: reference decodes to "ari:cloud:cmdb::object/5/2449", which strips
     * to "5/2449", splits to ["5","2449"], and leads to getAssetById("5","2449").
     */
    fun deliverResult(url: String): Single<JiraAsset> {
        if (!url.contains("reference=")) {
            LogUtilities.e("Assets field scan completed, but no required \"reference=\" part was found in url=$url")
            return Single.error(IllegalArgumentException())
        }

        LogUtilities.log("Assets field scan completed, result = %s", url)

        // extract the reference value from the full url string
        val reference = CommonUtilities.extractQueryParameter(url, "reference")
        if (reference == null) {
            LogUtilities.e("Assets field parsing error: Reference not found in url=$url")
            return Single.error(IllegalArgumentException())
        }

        // Invalid Base64 makes decode throw IllegalArgumentException, returned as the Single's error.
        val dataBytes = try {
            Base64.decode(reference, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            LogUtilities.e("Assets field parsing error: Reference could not be decoded in url=$url")
            return Single.error(e)
        }
        // Decodes with the platform default charset, which is UTF-8 on Android.
        val decodedValue = String(dataBytes)

        // decodedValue=ari:cloud:cmdb::object/5/2449
        LogUtilities.log("decodedValue= $decodedValue")

        // If the prefix is absent, the string is left as is and must still split into exactly two
        // parts.
        var decodedAssetData = decodedValue.replace("ari:cloud:cmdb::object/", "")
        val separator = "/"
        val assetData: Array<String> =
            decodedAssetData.split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

        // "5/2449/" passes because trailing empty parts are dropped, but "5/2449/x" has three
        // parts and is rejected.
        if (assetData.size != 2) {
            LogUtilities.e(
                "Assets field parsing error: Id not found in decoded data: %s",
                decodedValue
            )
            return Single.error(IllegalArgumentException())
        }
        return getAssetById(assetData[0], assetData[1])
    }
}
