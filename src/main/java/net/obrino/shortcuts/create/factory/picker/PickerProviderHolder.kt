/*
 * Bundles the picker providers used for shortcut creation into one injectable object, covering
 * projects, boards, issue search, filters, dashboards, service desk queues and activity stream
 * configuration. Consumers then need a single dependency instead of seven.
 */
package net.obrino.shortcuts.create.factory.picker

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.BoardsProvider
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.IssuesSearchProvider
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.ProjectsProvider
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamConfigPickerProvider
import net.obrino.shortcuts.create.factory.picker.serviceDesk.QueuePickerProvider

/**
 * The injector builds every provider, and this holder only exposes them as read-only properties
 * with no logic of its own.
 */
class PickerProviderHolder @Inject constructor(
        val projectsProvider: ProjectsProvider,
        val boardsProvider: BoardsProvider,
        val issuesSearchProvider: IssuesSearchProvider,
        val filtersProvider: FiltersPickerProvider,
        val dashboardsPickerProvider: DashboardsPickerProvider,
        val queuePickerProvider: QueuePickerProvider,
        val activityStreamConfigPickerProvider: ActivityStreamConfigPickerProvider
)
