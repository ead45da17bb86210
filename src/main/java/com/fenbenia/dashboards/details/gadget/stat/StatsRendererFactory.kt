/*
 * Picks the renderer for dashboard gadgets whose AMD module is the stats item. The host asks
 * canHandle first and calls getRenderer only when it returns true. Each StatsGadgetRenderer gets
 * the gadget data and the injected repository, navigation helper and URL path decoder, so every
 * renderer shares those three objects.
 */
package com.fenbenia.dashboards.details.gadget.stat

import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.pie.RendererFactory
import com.fenbenia.dashboards.details.gadget.stat.repository.StatsRepository
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper

class StatsRendererFactory @Inject constructor(
    private val repository: StatsRepository,
    private val navigationHelper: NavigationHelper,
    private val urlPathDecoder: UrlPathDecoder,
) : RendererFactory {

    /**
     * Matching is an exact, case-sensitive string comparison, so any other module string,
     * including a different letter case, falls through to another factory.
     */
    override fun canHandle(data: GadgetData): Boolean = data.amdModule == "jira-dashboard-items/stats"

    /**
     * A new renderer is built on every call, with no caching per gadget.
     */
    override fun getRenderer(data: GadgetData): GadgetRenderer = StatsGadgetRenderer(
        data = data,
        repository = repository,
        navigationHelper = navigationHelper,
        urlPathDecoder = urlPathDecoder,
    )
}
