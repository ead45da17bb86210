package net.obrino.shortcuts.main.data.remote.shortcuts

/**
 * id and name of the dashboard a shortcut opens; both are required.
 */
data class DashboardDataDto(
    val id: String,
    val name: String
)
