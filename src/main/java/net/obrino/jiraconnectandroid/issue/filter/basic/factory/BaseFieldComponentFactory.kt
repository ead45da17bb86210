/*
 * Looks up the field reference data for a fixed system field key in the given context. Only when
 * that data exists does it hand it to the subclass to build the component; otherwise create
 * returns null.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentFactory
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentsContext
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData

/**
 * Base class for filters that render a JQL field
 */
abstract class BaseFieldComponentFactory(private val fieldKey: String) : FilterComponentFactory {

    override fun create(context: FilterComponentsContext): FilterComponent? {
        val fieldReferenceData = context.getFieldReferenceDataForSystemKey(fieldKey)
        return if (fieldReferenceData != null) {
            createFieldComponent(fieldReferenceData)
        } else {
            null
        }
    }

    /**
     * Called only with non-null data found for fieldKey, so implementations need not handle a
     * missing field.
     */
    protected abstract fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent

}
