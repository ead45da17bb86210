/*
 * Holds a nullable title label and spec URI for dashboard configuration.
 */
package net.obrino.jiraconnectandroid.core.repository.dashboard.entity

class DashboardConfigData(
    val titleLabel: String?,
    val specUri: String?
)
