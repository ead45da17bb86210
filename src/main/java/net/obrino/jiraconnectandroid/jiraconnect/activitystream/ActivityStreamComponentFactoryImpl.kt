/*
 * Exposes the activity stream screen as a one-item fragment list, pairing a new
 * ActivityStreamFragment with its localized title and a fixed string.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.FragmentComponentProvider
import net.obrino.jiraconnectandroid.jiraconnect.R

class ActivityStreamComponentFactoryImpl @Inject constructor(): ActivityStreamComponentFactory {

    /**
     * Each call builds a fresh fragment, so no instance is shared between callers.
     */
    override fun getFragmentComponents(): List<FragmentComponentProvider> = listOf(
            FragmentComponentProvider(ActivityStreamFragment(), CoreApp.getString(R.string.text_activity_stream), "Activity Stream")
    )
}
