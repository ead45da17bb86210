/*
 * Builds the filter component for resolution fields as a pickable component. Options come from
 * repository searches, and existing expression values are checked against the full list of
 * resolutions. Each resolution can be matched by its id string or its name, and it becomes a
 * picker item titled by name and keyed by id.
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
import net.obrino.jiraconnectandroid.issue.system.ResolutionRepository

/**
 * Passes "resolution" to BaseFieldComponentFactory and keeps the injected repository for every
 * component it builds.
 */
class ResolutionFilterComponentFactory @Inject constructor(
        private val resolutionRepository: ResolutionRepository
) : BaseFieldComponentFactory("resolution") {

    override fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent {
        // A resolution without an id gets a null picker key and adds a null to its comparable
        // properties. An expression value's key is its own text, emitted at once through
        // Single.just.
        return PickableFieldFilterComponent(
                fieldReferenceData,
                CoreApp.getString(R.string.resolution),
                fieldOptionsSearcher = resolutionRepository::searchResolutions,
                expressionValuesLoader = PickableFieldFilterComponent.FilterableExpressionValuesLoader(
                        allItemsLoader = resolutionRepository::getAllResolutions,
                        comparablePropertyExtractor = { sequenceOf(it.id?.stringvalue, it.name) }
                ),
                expressionValueKeyLoader = { Single.just(it.text) },
                itemsMapper = { PickerItem(it.name, null, it.id?.stringvalue) }
        )
    }
}
