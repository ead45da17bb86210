/*
 * Builds the free-text filter component, a typing field with the id "text" whose reference data is
 * looked up from the context under that same value.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentFactory
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentsContext
import net.obrino.jiraconnectandroid.issue.filter.basic.components.TypingFieldFilterComponent

internal class TextFieldFilterComponentFactory : FilterComponentFactory {

    /**
     * Each call builds a new component instance rather than handing out a shared one.
     */
    override fun create(context: FilterComponentsContext): FilterComponent {
        return TypingFieldFilterComponent(
            id = "text",
            typingFieldReferenceData = context.requireFieldReferenceDataByValue("text")
        )
    }
}
