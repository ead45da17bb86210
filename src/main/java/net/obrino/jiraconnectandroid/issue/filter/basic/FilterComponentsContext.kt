package net.obrino.jiraconnectandroid.issue.filter.basic

import io.reactivex.Observable
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData

/**
 * The JQL reference data that the component factories look their fields up in.
 */
class FilterComponentsContext(private val jqlReferenceData: JqlReferenceData) {

    private val fields: List<FieldReferenceData>
        get() = jqlReferenceData.visibleFieldNames ?: emptyList()

    val allFieldsReferenceData: Observable<FieldReferenceData>
        get() = Observable.fromIterable(fields)

    /**
     * The system (not custom) field whose value is the key, ignoring case, or null.
     */
    fun getFieldReferenceDataForSystemKey(key: String): FieldReferenceData? =
        fields.firstOrNull { it.customFieldId == null && it.value.equals(key, ignoreCase = true) }

    @Throws(FilterConfigurationException::class)
    fun requireFieldReferenceDataByValue(value: String): FieldReferenceData =
        fields.firstOrNull { it.value == value }
            ?: throw FilterConfigurationException("no field reference data for \"$value\"")
}
