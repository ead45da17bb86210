/*
 * Connects the two-dimensional statistics gadget to the dashboard. canHandle selects gadget data
 * by its amdModule value, and getRenderer builds a TwoDimensionalStatGadgetRenderer for it from
 * the injected repository, navigation helper and URL path decoder.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.pie.RendererFactory
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRepository
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper

class TwoDimensionalStatRendererFactory @Inject constructor(
    private val repository: TwoDimensionalStatRepository,
    private val navigationHelper: NavigationHelper,
    private val urlPathDecoder: UrlPathDecoder
) : RendererFactory {
    override fun canHandle(data: GadgetData): Boolean {
        // Exact, case-sensitive match; any other amdModule value, null included, yields false.
        return data.amdModule == "jira-dashboard-items/two-dimensional-stats"
    }

    /**
     * Creates a new renderer on each call, but every renderer gets the same injected dependency
     * instances.
     */
    override fun getRenderer(data: GadgetData): GadgetRenderer {
        return TwoDimensionalStatGadgetRenderer(
            data = data, repository = repository, navigationHelper = navigationHelper,
            urlPathDecoder = urlPathDecoder
        )
    }
}
