/*
 * Creates the top-level fragments that the home screen hosts, returning a new instance on every
 * call.
 */
package net.obrino.jiraconnectandroid.app.home

import androidx.fragment.app.Fragment
import com.fenbenia.dashboards.picker.DashboardPickerFragment
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.config.DebugPreferenceType
import net.obrino.jiraconnectandroid.core.config.DebugPreferencesHelper
import net.obrino.jiraconnectandroid.home.HomeOuterFragmentFactory
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment

class HomeJiraconnectOuterFragmentFactory @Inject constructor(private val debugPreferencesHelper: DebugPreferencesHelper) : HomeOuterFragmentFactory {

	override fun newInstanceOfServiceDeskFragment(): Fragment = ServiceDeskFragment()

	/**
	 * The debug preference is checked on every call, so toggling DashboardLegacy changes what the
	 * next call returns: the legacy DashboardsFragment when enabled, the picker otherwise.
	 */
	override fun newInstanceOfDashboardsFragment(): Fragment =
			when {
				debugPreferencesHelper.isPreferenceEnabled(DebugPreferenceType.DashboardLegacy) -> DashboardsFragment()
				else -> DashboardPickerFragment()
			}
}
