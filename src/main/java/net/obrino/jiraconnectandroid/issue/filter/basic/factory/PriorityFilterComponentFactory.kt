/*
 * Builds the picker-based filter component for the priority field, backed by the priority
 * repository for searching and loading. Expression values are checked against the full priority
 * list, with each priority offering its name and its id string as values to compare. The key for a
 * value is taken straight from the item's text, and picker items show the priority icon.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.components.PickableFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData
import net.obrino.jiraconnectandroid.issue.system.PriorityRepository

class PriorityFilterComponentFactory @Inject constructor(
        private val priorityRepository: PriorityRepository
) : BaseFieldComponentFactory("priority") {

    override fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent {
        // A priority without an id gives a null id string, both among its compared values and as
        // its picker item key.
        return PickableFieldFilterComponent(
                fieldReferenceData,
                pickableTitle = CoreApp.getString(R.string.priority),
                fieldOptionsSearcher = priorityRepository::searchPriorities,
                expressionValuesLoader = PickableFieldFilterComponent.FilterableExpressionValuesLoader(priorityRepository::getAllPriorities,
                        { sequenceOf(it.name, it.id?.stringvalue) }
                ),
                expressionValueKeyLoader = { Single.just(it.text) },
                itemsMapper = { PickerItem(text = it.name, imageURL = it.icon, key = it.id?.stringvalue) }
        )
    }
}
