package com.fenbenia.dashboards.common.repository.remote.api

/**
 * One dashboard of the list; read by the reflective Kotlin adapter (no generated one).
 */
public data class DashboardDto(
    public val id: String,
    public val name: String,
    public val systemDashboard: Boolean?,
    public val isFavourite: Boolean?,
)
