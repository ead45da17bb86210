package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators

import io.reactivex.Observable
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField
import org.json.JSONObject

/**
 * Decorate fields for the issue card
 *
 */
interface FieldDecorator {
    /**
     * Updates custom fields with values or extended objects, mainly for custom fields which store only identifier
     * There can be fields like assets, users etc.
     * @param customFields fields after parsing
     * @param issueKey issue key
     */
    fun decorate(customFields: List<CustomField>, issueKey: String): Observable<List<CustomField>>
    /**
     * By default the JSON passes through unchanged, so decorators that only work on CustomField
     * lists need not override this.
     */
    fun decorateFieldsJson(fields: JSONObject, issueKey: String, fieldsMeta: JSONObject): Observable<out JSONObject?> {
        return Observable.just(fields)
    }
}
