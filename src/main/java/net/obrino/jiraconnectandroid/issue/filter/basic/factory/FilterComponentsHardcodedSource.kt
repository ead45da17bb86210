/*
 * Supplies the filter component factories in display order: text field, assignee and reporter user
 * fields, labels, project, issue type, status, resolution, priority, then static sorting order.
 * The injected factories are reused, but orderedFactories is a getter, so the text, user and
 * sorting factories are built again on every read. Kotlin's setOf keeps insertion order, and that
 * order sets the order of the components.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentFactory
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentsSource
import net.obrino.jiraconnectandroid.issue.system.UserRepository

/**
 * Both user field factories share the injected UserRepository, one for the assignee key and one
 * for the reporter key. Their labels come from string resources through CoreApp.getString on each
 * read.
 */
class FilterComponentsHardcodedSource @Inject constructor(
    private val userRepository: UserRepository,
    private val projectFilterComponentFactory: ProjectFilterComponentFactory,
    private val issueTypeFilterComponentFactory: IssueTypeFilterComponentFactory,
    private val statusFilterComponentFactory: StatusFilterComponentFactory,
    private val resolutionFilterComponentFactory: ResolutionFilterComponentFactory,
    private val priorityFilterComponentFactory: PriorityFilterComponentFactory,
    private val labelsFilterComponentFactory: LabelsFilterComponentFactory,
) : FilterComponentsSource {


    /**
     * The factories in the order of their components
     */
    override val orderedFactories: Set<FilterComponentFactory>
        get() = setOf(
            TextFieldFilterComponentFactory(),
            UserFieldComponentFactory(
                "assignee",
                CoreApp.getString(R.string.assignee),
                userRepository
            ),
            UserFieldComponentFactory("reporter", CoreApp.getString(R.string.reporter), userRepository),
            labelsFilterComponentFactory,
            projectFilterComponentFactory,
            issueTypeFilterComponentFactory,
            statusFilterComponentFactory,
            resolutionFilterComponentFactory,
            priorityFilterComponentFactory,
            StaticSortingOrderFilterComponentFactory()
        )

}
