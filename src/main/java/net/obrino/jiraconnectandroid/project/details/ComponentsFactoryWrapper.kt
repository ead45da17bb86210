/*
 * Bundles six injected component factories so callers can get them all at once as a list of
 * ComponentsFactory. The dependency injector supplies every factory through the constructor, and
 * getFactoriesList then hands them out in one fixed sequence.
 */
package net.obrino.jiraconnectandroid.project.details

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsHelper
import net.obrino.jiraconnectandroid.core.xmlUi.components.ComponentsFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.ServiceDeskComponentFactory
import net.obrino.jiraconnectandroid.project.components.ProjectComponentsFactory
import net.obrino.jiraconnectandroid.project.versions.VersionsComponentsFactory

/**
 * AgileComponentsHelper goes into a List<ComponentsFactory>, so it must be a ComponentsFactory
 * subtype.
 */
class ComponentsFactoryWrapper @Inject constructor(
    private val agileComponentsFactory: AgileComponentsHelper,
    private val issueComponentsFactory: IssueComponentsFactory,
    private val serviceDeskComponentsFactory: ServiceDeskComponentFactory,
    private val activityStreamComponentFactory: ActivityStreamComponentFactory,
    private val projectComponentsFactory: ProjectComponentsFactory,
    private val versionsComponentsFactory: VersionsComponentsFactory
) {

    /**
     * Builds a new read-only list on each call. The list puts project before activity stream,
     * unlike the constructor order.
     */
    fun getFactoriesList(): List<ComponentsFactory> = listOf(
        agileComponentsFactory,
        issueComponentsFactory,
        serviceDeskComponentsFactory,
        projectComponentsFactory,
        activityStreamComponentFactory,
        versionsComponentsFactory
    )

}
