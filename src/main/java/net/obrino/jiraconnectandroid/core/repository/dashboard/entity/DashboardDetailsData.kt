/*
 * Carries one dashboard's details, including its non-null list of gadgets.
 */
package net.obrino.jiraconnectandroid.core.repository.dashboard.entity

data class DashboardDetailsData(
    val id: String,
    val title: String,
    val systemDashboard: Boolean?,
    val owner: String?,
    val layout: String?,
    val gadgets: List<GadgetData>
)
