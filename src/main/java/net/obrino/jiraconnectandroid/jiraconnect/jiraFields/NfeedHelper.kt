/*
 * Parses JSON from a field-value service into picker items, display text and option ids, and picks
 * which field component to build from a type string. parseJson and parseNFeedValue turn a "fields"
 * response into PickerItem lists. setValue requests the current values through NfeedRepository and
 * pipes the reply through parseSelectedValues into the component's display text. parseSelectedIds,
 * parseElements and convertElementToPickerItem are separate Rx helpers over "selectedOptions" and
 * "options" arrays.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields

import android.content.Context

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.HashMap

import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NfeedRepository

import org.json.JSONException
import org.json.JSONObject

object NfeedHelper {
    const val STANDARD = "standard"
    const val USER = "user"
    const val DATE = "date"
    const val DATE_TIME = "datetime"


    @Suppress("NestedLambdaShadowedImplicitParameter")
    fun parseJson(json: String): Observable<ArrayList<PickerItem>> {
        // Only the first entry of "fields" is read. For example, a fields[0].valueContainer.values
        // array with two objects emits one list of two items. A JSONException thrown here reaches
        // subscribers through onError.
        return Observable.create<ArrayList<PickerItem>> { subscriber ->
            val obj = JSONObject(json)
            val array = obj.getJSONArray("fields")
            val array1 = array.getJSONObject(0).getJSONObject("valueContainer").getJSONArray("values")
            val values = ArrayList<PickerItem>()
            for (i in 0 until array1.length()) {
                val value = array1.getJSONObject(i)
                values.add(NfeedHelper.parseNFeedValue(value))
            }
            if (!subscriber.isDisposed) subscriber.onNext(values)
        }
    }

    /**
     * "texts" wins over "text", and only its first string is used. If a key is missing, the
     * exception stops the filling at that point, keeps what was already set and still returns the
     * item.
     */
    private fun parseNFeedValue(value: JSONObject): PickerItem {
        val item = PickerItem()
        try {
            item.key = value.getString("id")
            item.extras = value.getString("id")

            if (value.has("texts")) {
                item.text = value.getJSONArray("texts").getString(0)
            } else if (value.has("text")) {
                item.text = value.getString("text")
            }

            item.isSelected = value.getBoolean("selected")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return item
    }

    /**
     * The substrings are checked in this order and the first match wins, so "standard" beats every
     * later check. Returns null when none of the four substrings occur.
     */
    fun getComponent(context: Context, system: String, propertyName: String, queryMap: HashMap<String, String>, required: Boolean): JIRAComponent? {
        var tv: JIRAComponent? = null
        // Todo: Decide which field Type to create - standard Picker / Complex MultiPicker / Single Picker / MultiLine Editor
        if (system.contains(NfeedHelper.STANDARD)) {
            tv = NfeedField(context, propertyName, queryMap, 1010, required, null)
        } else if (system.contains(NfeedHelper.USER)) {
            tv = MultiPickerField(context, propertyName, queryMap, 402, required, "name")
        } else if (system.contains(NfeedHelper.DATE_TIME)) {
            // "datetime" also contains "date", so it has to be checked first
            tv = NfeedField(context, propertyName, queryMap, 1013, required, null)
        } else if (system.contains(NfeedHelper.DATE)) {
            tv = NfeedField(context, propertyName, queryMap, 1012, required, null)
        }

        return tv
    }

    @JvmStatic
    fun isNfeedField(system: String?): Boolean {
        // The == true comparison turns a null system into false instead of null.
        return system?.contains("nfeed") == true || system?.contains("com.valiantys.jira.plugins") == true
    }

    @JvmStatic
    fun setValue(jiraComponent: JIRAComponent, selectedText: String) {
        val nfeedRepo = NfeedRepository()
        // A missing "issueKey" is sent as an empty string.
        val issueKey = jiraComponent.queryMap["issueKey"] ?: ""

        // Brackets and quotes are stripped, so ["a","b"] is sent as a,b.
        val cleanedSelectedText = selectedText.replace("[", "").replace("]", "").replace("\"", "")

        // The request runs asynchronously, so displayText changes only when the reply arrives. A
        // failure is only printed and leaves the text unchanged.
        nfeedRepo.requestValues(jiraComponent.propertyName, cleanedSelectedText, issueKey, "").flatMap<String>(Function<String, ObservableSource<String>> { NfeedHelper.parseSelectedValues(it) })
            .subscribe({ selectedText1 -> jiraComponent.displayText = selectedText1 }) { it.printStackTrace() }
    }

    @JvmStatic
    fun parseSelectedValues(value: String): Observable<String> {
        // Each selected option's "values" array is turned into a string, and all of them are
        // collected into one list before stripping. For example, options with values ["A"] and
        // ["B"] give the list string [["A"], ["B"]], which becomes A, B.
        return Observable.just(value)
            .map { JSONObject(it).optJSONArray("selectedOptions") }
            .flatMapIterable { JSONHelper.convertJSONArrayToList(it) }
            .map { JSONObject(it).optJSONArray("values").toString() }
            .toList().toObservable()
            .map { it.toString() }
            .map { it.replace("[", "").replace("]", "").replace("\"", "") }
    }

    /**
     * Emits one id per selected option. optString yields an empty string for an option without an
     * "id".
     */
    @JvmStatic
    fun parseSelectedIds(response: String): Flowable<String> =
            Flowable.just(response)
                .map { JSONObject(it).optJSONArray("selectedOptions") }
                .flatMapIterable { JSONHelper.convertJSONArrayToList(it) }
                .map { JSONObject(it).optString("id") }

    /**
     * Emits each "options" entry as returned by JSONHelper.convertJSONArrayToList, ready for
     * convertElementToPickerItem.
     */
    @JvmStatic
    fun parseElements(response: String): Flowable<String> =
            Flowable.just(response)
                .map { JSONObject(it).optJSONArray("options") }
                .flatMapIterable { JSONHelper.convertJSONArrayToList(it) }

    @JvmStatic
    @Throws(JSONException::class)
    fun convertElementToPickerItem(element: String): PickerItem {
        val pickerElement = PickerItem()
        val elementObj = JSONObject(element)
        // isSelected defaults to false when absent.
        pickerElement.isSelected = elementObj.optBoolean("isSelected", false)
        pickerElement.key = elementObj.optString(("id"))
        // The display text is the "values" array flattened the same way, so ["x","y"] becomes x,y.
        pickerElement.text = elementObj.optJSONArray("values").toString().replace("[", "").replace("]", "").replace("\"", "")

        return pickerElement
    }
}
