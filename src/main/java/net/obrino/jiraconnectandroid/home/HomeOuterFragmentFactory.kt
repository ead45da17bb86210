/*
 * Declares how the home screen gets new dashboard and service desk fragments.
 */
package net.obrino.jiraconnectandroid.home

import androidx.fragment.app.Fragment

interface HomeOuterFragmentFactory {

    fun newInstanceOfDashboardsFragment(): Fragment

    fun newInstanceOfServiceDeskFragment(): Fragment

}
