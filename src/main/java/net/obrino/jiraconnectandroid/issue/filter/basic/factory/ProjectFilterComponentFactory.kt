/*
 * Builds the picker-based filter component for the project field, with options searched through
 * the project repository. To resolve expression values, the loader is given every project and, for
 * each, its id, key and name as values to compare. Picked items carry the project key as their key
 * and the name as their text.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.components.PickableFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData
import net.obrino.jiraconnectandroid.issue.system.ProjectRepository

class ProjectFilterComponentFactory @Inject constructor(
        private val projectRepository: ProjectRepository
) : BaseFieldComponentFactory("project") {

    override fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent {
        // Unlike the labels and priority components, the title here is a fixed string rather than
        // a string resource.
        return PickableFieldFilterComponent(
                fieldReferenceData,
                pickableTitle = "Project",
                fieldOptionsSearcher = projectRepository::searchProjects,
                expressionValuesLoader = PickableFieldFilterComponent.FilterableExpressionValuesLoader({ projectRepository.getAllProjects() },
                        { sequenceOf(it.id, it.key, it.name) }
                ),
                itemsMapper = { PickerItem(text = it.name, imageURL = it.icon, key = it.key) }
        )
    }

}
