/*
 * Supplies one fixed sort-option component that starts in descending order on "created". Its field
 * picker searches the context's orderable fields by value, and a picked value is turned back into
 * field data through the context's lookup by value.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentFactory
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentsContext
import net.obrino.jiraconnectandroid.issue.filter.basic.components.SortOptionFilterComponent
import net.obrino.jiraconnectandroid.issue.jql.order.SortOrder

/**
 * Has no constructor dependencies, so everything it uses comes from the FilterComponentsContext
 * passed to create.
 */
class StaticSortingOrderFilterComponentFactory : FilterComponentFactory {
    /**
     * Each call builds a new component, but all of them share the id "single-sort-option". For
     * example, offset 20 and limit 10 return the 21st to 30th orderable fields whose value
     * contains the term.
     */
    override fun create(context: FilterComponentsContext): FilterComponent {
        // Paging runs after filtering, so offset and limit count orderable matches only. The
        // search term is a case-insensitive substring of the field value.
        return SortOptionFilterComponent(
                id = "single-sort-option",
                toggleableSelection = SortOrder.DESC,
                pickableTitle = "Sort Option",
                pickableSelection = listOf(PickerItem(text = "created", imageURL = null, key = "created")),
                fieldsSearcher = { searchTerm: String, offset: Int, limit: Int ->
                    context.allFieldsReferenceData
                            .filter { it.isOrderable }
                            .filter { it.value.contains(searchTerm, ignoreCase = true) }
                            .skip(offset.toLong())
                            .take(limit.toLong())
                },
                fieldSelector = context::requireFieldReferenceDataByValue
        )
    }
}
