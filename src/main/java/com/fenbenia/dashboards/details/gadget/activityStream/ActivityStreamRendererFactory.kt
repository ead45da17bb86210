/*
 * Decides whether a dashboard gadget is an activity stream and, if so, builds its renderer from
 * the injected rules parser, activity repository and navigation helper. A gadget matches either by
 * its AMD module name or by a spec URL whose path ends with the activity stream gadget XML name.
 * getRenderer builds a renderer for any data passed to it, without checking canHandle first.
 */
package com.fenbenia.dashboards.details.gadget.activityStream

import android.net.Uri
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.activityStream.rules.GadgetRulesInteractor
import com.fenbenia.dashboards.details.gadget.pie.RendererFactory
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.activity.ActivityStreamRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper

class ActivityStreamRendererFactory @Inject constructor(
    private val gadgetRulesInteractor: GadgetRulesInteractor,
    private val activityStreamRepository: ActivityStreamRepository,
    private val navigationHelper: NavigationHelper,
) : RendererFactory {

    override fun canHandle(data: GadgetData): Boolean {
        return data.amdModule == "jira-dashboard-items/activitystream"
                || isSpecUrlValid(data.gadgetSpecUrl)
    }

    private fun isSpecUrlValid(specUrlString: String?): Boolean {
        return try {
            val specUrl = specUrlString?.removePrefix("/")
            val uri = Uri.parse(specUrl)
            val uriCorrected = if (specUrl?.startsWith("http") == true) uri else Uri.parse("https://$specUrl")
            uriCorrected.path?.endsWith("activitystream-gadget.xml", ignoreCase = true) ?: false
        } catch (e: Throwable) {
            LogUtilities.logException("Error parsing URI $specUrlString.", e)
            false
        }
    }

    override fun getRenderer(data: GadgetData): GadgetRenderer =
        ActivityStreamGadgetRenderer(
            data,
            gadgetRulesInteractor,
            activityStreamRepository,
            navigationHelper,
        )
}
