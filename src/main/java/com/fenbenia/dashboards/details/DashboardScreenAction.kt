/*
 * Lists the two dashboard screen actions, back press and refresh, as singleton subtypes of a
 * sealed class.
 */
package com.fenbenia.dashboards.details

sealed class DashboardScreenAction {
    object OnBackPressed : DashboardScreenAction()
    object OnRefresh : DashboardScreenAction()
}
