/*
 * Builds picker items from an autocomplete endpoint and writes chosen items back into a component.
 * getElementsObservable reads the URL from the field's internal JSON, fetches results through the
 * repository and maps the first section's issues into PickerItems. It then marks as selected those
 * items whose key already appears in that JSON.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.StagilRepository
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent
import org.apache.commons.lang3.StringUtils
import org.json.JSONArray
import org.json.JSONObject

class StagilInteractor @Inject constructor(private val repo: StagilRepository) {

    fun getElementsObservable(internalJson: String, query: String?): Observable<PickerItem> {
        return Observable
                .just(internalJson)
                .map { JSONObject(it) }
                .map { it.getString("autoCompleteUrl") }
                .flatMap { getAutocompleteItemsObservable(it, query) }
                .flatMap { parseJsonIntoPickerItems(it) }
                .map {
                    // Plain substring test that matches only the compact form, e.g. "key":"ABC-1";
                    // JSON with spaces after the colon leaves the item unselected.
                    it.isSelected = internalJson.contains("\"key\":\"" + it.key + "\"")
                    it
                }
    }

    // The query is appended directly to the autocomplete URL
    private fun getAutocompleteItemsObservable(url: String, query: String?): Observable<String> {
        return repo.getAutocompleteItems(url + query.orEmpty()).toObservable()
    }

    private fun parseJsonIntoPickerItems(response: String): Observable<PickerItem> {
        return Observable
                .just(response)
                .map { JSONObject(it) }
                .map { it.getJSONArray("sections") }
                .map { it.getJSONObject(0) }
                .map { it.getJSONArray("issues") }
                .map { JSONHelper.convertJSONArrayToList(it) }
                .flatMapIterable { it }
                .map { JSONObject(it) }
                .map {
                    PickerItem().apply {
                        key = it.optString("key")
                        // key is assigned first so it can go into the label, e.g. "Fix login
                        // (ABC-1)", which also becomes the item text.
                        extras = it.optString("summaryText") + " (" + key + ")"
                        text = extras
                        imageURL = repo.currentUrl + it.optString("img")
                    }
                }
    }

    fun updateComponentObservable(selectedItemsList: String, extras: String, jiraComponent: JIRAComponent): Completable {
        return Observable
                .just(selectedItemsList)
                .map { ja -> JSONArray(ja) }
                .map { JSONHelper.convertJSONArrayToList(it) }
                .map { StringUtils.join(it, ",") }
                .map {
                    jiraComponent.setJsonValue(it)
                    jiraComponent.displayText = extras
                }
                .flatMapCompletable { Completable.complete() }
    }
}
