/*
 * Ties one sort field, chosen through a picker, to a toggleable sort order, converting in both
 * directions between that state and a sort option query element. Picker options come from
 * fieldsSearcher, mapped into PickerItems keyed by the field value. createQueryElement turns the
 * selected key back into field data through fieldSelector and pairs it with the current order.
 * updatedFromSortOptionId is shared state: once an updater has run, canUpdateFrom refuses further
 * sort elements until clear resets it.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.components

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterQueryElement
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData
import net.obrino.jiraconnectandroid.issue.jql.order.SortOption
import net.obrino.jiraconnectandroid.issue.jql.order.SortOrder

class SortOptionFilterComponent(
        override val id: String,
        override var toggleableSelection: SortOrder,
        override val pickableTitle: String,
        override var pickableSelection: List<IPickable> = emptyList(),
        override val pickableSelectionIsEmptyText: String = "none",

        val fieldsSearcher: (query: String, startAt: Int, range: Int) -> Observable<FieldReferenceData>,
        val fieldSelector: (value: String) -> FieldReferenceData
): FilterComponent(), FilterComponent.PickableEditing, FilterComponent.ToggleableEditing<SortOrder> {

    /**
     * Holds the field value of the last applied sort element; while it is non-null, no other sort
     * element can update this component.
     */
    private var updatedFromSortOptionId: String? = null

    private fun mapOption(fieldReferenceData: FieldReferenceData): IPickable =
            PickerItem(text = fieldReferenceData.displayName, imageURL = null, key = fieldReferenceData.value)

    override val maxPickableSelection: Int = 1
    override val toggleableOptionsEnum: Class<SortOrder> = SortOrder::class.java

    override fun getPickableOptions(query: String, startAt: Int, range: Int): Observable<IPickable> =
            fieldsSearcher(query, startAt, range).map(::mapOption)

    /**
     * The flag is checked here but set only when the updater actually runs, so two updaters
     * created before either runs both pass this check.
     */
    override fun canUpdateFrom(queryElement: FilterQueryElement): Boolean =
            queryElement is FilterQueryElement.SortOptionElement && updatedFromSortOptionId == null

    override fun createUpdaterFrom(queryElement: FilterQueryElement): Completable {
        val sortOptionsOrderUpdater = (queryElement as FilterQueryElement.SortOptionElement)
        return Completable.fromAction {
            // Prevent from updating twice from two sort option elements
            updatedFromSortOptionId = sortOptionsOrderUpdater.sortOption.field.value
            // A sort option without an explicit order is shown as DESC.
            toggleableSelection = sortOptionsOrderUpdater.sortOption.sortOrder ?: SortOrder.DESC
            pickableSelection = listOf(mapOption(sortOptionsOrderUpdater.sortOption.field))
        }
    }

    override fun createQueryElement(): Maybe<FilterQueryElement> =
            Maybe.fromCallable<FilterQueryElement> {
                // singleOrNull gives null for an empty selection (or more than one item), so the
                // Maybe completes empty and no sort option is emitted.
                val selectedSortOption = pickableSelection.singleOrNull()

                selectedSortOption?.let {
                    // mapOption stored the field value as the key, so fieldSelector resolves it
                    // back to field data; a null key throws inside the Maybe.
                    FilterQueryElement.SortOptionElement(SortOption(fieldSelector(requireNotNull(it.key)), toggleableSelection))
                }
            }

    override fun clear() {
        // Resetting the id lets a later sort element update this component again;
        // toggleableSelection keeps its current value.
        pickableSelection = emptyList()
        updatedFromSortOptionId = null
    }
}
