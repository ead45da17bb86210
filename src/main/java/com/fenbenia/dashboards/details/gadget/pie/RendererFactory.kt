/*
 * Lets callers pick a gadget renderer: canHandle tests the gadget, and getRenderer may return
 * null.
 */
package com.fenbenia.dashboards.details.gadget.pie

import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData

interface RendererFactory {
    fun canHandle(data: GadgetData): Boolean

    fun getRenderer(data: GadgetData): GadgetRenderer?
}
