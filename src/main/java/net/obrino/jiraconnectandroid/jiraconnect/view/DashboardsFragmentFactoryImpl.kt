/*
 * Supplies the dashboards screen to callers that only know the DashboardFragmentFactory interface.
 */
package net.obrino.jiraconnectandroid.jiraconnect.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.trash.DashboardFragmentFactory
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment

class DashboardsFragmentFactoryImpl @Inject constructor() : DashboardFragmentFactory {

    /**
     * The extras are not read, so each call returns a new DashboardsFragment with no arguments.
     */
    override fun getFragment(extras: Bundle): Fragment {
        return DashboardsFragment()
    }

}
