/*
 * Builds renderers for dashboard gadgets whose AMD module is the pie chart module. Each
 * getRenderer call creates a new PieChartGadgetRenderer that shares the injected repository and
 * resource manager.
 */
package com.fenbenia.dashboards.details.gadget.pie

import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.pie.repository.PieChartRepository
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.ResourceManager

class PieChartRendererFactory
@Inject
constructor(
    private val repository: PieChartRepository,
    private val resourceManager: ResourceManager,
) : RendererFactory {
    // This is an exact string match, so any other module id, even one differing only in case,
    // returns false.
    override fun canHandle(data: GadgetData): Boolean = data.amdModule == "jira-dashboard-items/piechart"

    override fun getRenderer(data: GadgetData): GadgetRenderer =
        PieChartGadgetRenderer(
            data = data,
            repository = repository,
            resourceManager = resourceManager,
        )
}
