/*
 * Builds the picker-based filter component for the labels field, whose options come from two
 * sources. Labels read out of existing expressions are remembered in a set held by the factory,
 * and each later search lists the matches among them first, then the repository results.
 * Duplicates are dropped before paging, so one label never fills two slots.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import io.reactivex.Observable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.components.PickableFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData
import net.obrino.jiraconnectandroid.issue.system.LabelsRepository

class LabelsFilterComponentFactory @Inject constructor(
        private val labelsRepository: LabelsRepository
) : BaseFieldComponentFactory("labels") {

    // Labels already used in expressions, offered first when searching
    private val labelsFromExpressions = mutableSetOf<String>()

    override fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent {
        return PickableFieldFilterComponent(
                fieldReferenceData,
                pickableTitle = CoreApp.getString(R.string.labels),
                expressionValuesLoader = object : PickableFieldFilterComponent.ExpressionValuesLoader<String> {
                    override fun loadItems(expressionValues: List<String>): Observable<String> {
                        // The set is shared by every component this factory creates and is only
                        // ever added to, so labels seen in earlier expressions keep being offered.
                        labelsFromExpressions.addAll(expressionValues)

                        return Observable.fromIterable(expressionValues)
                    }
                },
                fieldOptionsSearcher = { query: String, skip: Int, take: Int ->
                    Observable
                            .fromIterable(labelsFromExpressions)
                            .filter {
                                // Paging happens after the merge, so the repository is asked for
                                // skip + take labels from offset 0 rather than one page. For
                                // example, with skip 10 and take 10 it requests 20; the local
                                // matches come first, repeats are removed, the first 10 are
                                // skipped and at most 10 are emitted.
                                it.contains(query, ignoreCase = true)
                            }.concatWith(labelsRepository.searchLabels(query, 0, skip + take))
                            .distinct { it }
                            .skip(skip.toLong())
                            .take(take.toLong())
                },
                itemsMapper = {
                    PickerItem(text = it, imageURL = null, key = it)
                }
        )
    }
}
