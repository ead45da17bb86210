/*
 * Builds the filter component for status fields as a pickable component. Options come from status
 * repository searches, and existing expression values are checked against all loaded statuses by
 * name or identifier string. Each status becomes a picker item with its name, its icon and a key.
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
import net.obrino.jiraconnectandroid.issue.system.StatusRepository

class StatusFilterComponentFactory @Inject constructor(
        private val statusRepository: StatusRepository
) : BaseFieldComponentFactory("status") {

    override fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent {
        // The key is the identifier string, or the name when there is no identifier, so a status
        // named "Open" with no identifier gets the key "Open". An expression value's key is its
        // own text, emitted at once.
        return PickableFieldFilterComponent(
                fieldReferenceData,
                CoreApp.getString(R.string.issue_status_field_title),
                fieldOptionsSearcher = statusRepository::searchStatuses,
                expressionValuesLoader = PickableFieldFilterComponent.FilterableExpressionValuesLoader(
                        allItemsLoader = statusRepository::getAllStatuses,
                        comparablePropertyExtractor = { sequenceOf(it.name, it.identifier?.stringvalue) }
                ),
                expressionValueKeyLoader = { Single.just(it.text) },
                itemsMapper = { PickerItem(it.name, it.icon, it.identifier?.stringvalue ?: it.name) }
        )
    }
}
