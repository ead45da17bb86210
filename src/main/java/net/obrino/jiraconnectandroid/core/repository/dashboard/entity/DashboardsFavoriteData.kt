/*
 * Holds the nullable starred list and order value for favorite dashboards.
 */
package net.obrino.jiraconnectandroid.core.repository.dashboard.entity

data class DashboardsFavoriteData(
    val starred: List<String>?,
    val order: Int?
)
