/*
 * Picks a renderer for a dashboard gadget's data by asking a fixed, ordered list of injected
 * renderer factories whether they accept it. The first factory that accepts builds the renderer,
 * and the web view factory is tried last. The factories are held from construction onward, so each
 * call only runs the lookup.
 */
package com.fenbenia.dashboards.details.gadget

import com.fenbenia.dashboards.details.gadget.activityStream.ActivityStreamRendererFactory
import com.fenbenia.dashboards.details.gadget.filterBased.FilterRendererFactory
import com.fenbenia.dashboards.details.gadget.pie.PieChartRendererFactory
import com.fenbenia.dashboards.details.gadget.pie.RendererFactory
import com.fenbenia.dashboards.details.gadget.stat.StatsRendererFactory
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.TwoDimensionalStatRendererFactory
import com.fenbenia.dashboards.details.gadget.web.WebViewRendererFactory
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData

class GadgetRenderersFactory @Inject constructor(
    pieChartRendererFactory: PieChartRendererFactory,
    filterRendererFactory: FilterRendererFactory,
    activityStreamRendererFactory: ActivityStreamRendererFactory,
    twoDimensionalStatRendererFactory: TwoDimensionalStatRendererFactory,
    statsRendererFactory: StatsRendererFactory,
    private val webViewRendererFactory: WebViewRendererFactory
) {

    /**
     * The order here, not the constructor order, sets priority: filterRendererFactory is checked
     * after activityStreamRendererFactory. When two factories both accept the same data, the
     * earlier one wins.
     */
    private val factories: List<RendererFactory> = listOf(
        pieChartRendererFactory,
        activityStreamRendererFactory,
        filterRendererFactory,
        twoDimensionalStatRendererFactory,
        statsRendererFactory
    )


    /**
     * Data that no listed factory accepts is drawn by the web view renderer, or gets null when it
     * has neither a URL nor inline HTML.
     */
    fun getRendererForData(data: GadgetData): GadgetRenderer? {
        // firstOrNull stops at the first factory whose canHandle returns true, so later factories
        // are not queried for that data.
        return factories.firstOrNull { it.canHandle(data) }?.getRenderer(data)
            ?: webViewRendererFactory.getWebViewRenderer(data)
    }
}
