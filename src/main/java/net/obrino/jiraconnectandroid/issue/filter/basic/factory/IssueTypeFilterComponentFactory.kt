/*
 * Builds a pickable filter component for the issuetype field from IssueTypeRepository data. A
 * values loader fetches all issue types and gives, for each one, its name and id string as the
 * terms it can be matched by. Searching goes through the repository's searchIssueTypes.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.components.PickableFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData
import net.obrino.jiraconnectandroid.issue.system.IssueTypeRepository

class IssueTypeFilterComponentFactory @Inject constructor(
    private val issueTypeRepository: IssueTypeRepository
) : BaseFieldComponentFactory("issuetype") {

    override fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent {
        val valuesLoader = PickableFieldFilterComponent.FilterableExpressionValuesLoader<IssueType>(
            { issueTypeRepository.getAllIssueTypes() },
            {
                // With a null id, the second element of this sequence is null.
                sequenceOf(
                    it.name,
                    it.id?.stringvalue
                )
            }
        )

        // itemsMapper drops issue types without an id by mapping them to null, and a value's key
        // is its own text wrapped in an already completed Single.
        return PickableFieldFilterComponent(
            fieldReferenceData,
            CoreApp.getString(R.string.issue_type),
            expressionValuesLoader = valuesLoader,
            expressionValueKeyLoader = { Single.just(it.text) },
            itemsMapper = { it.id?.let { idStr -> PickerItem(it.name, it.icon, idStr.stringvalue) } },
            fieldOptionsSearcher = issueTypeRepository::searchIssueTypes
        )
    }
}
