package net.obrino.shortcuts.main.entity.shortcuts

/**
 * The dashboard a shortcut opens, by id, with its name.
 */
data class DashboardData(
        val id: String,
        val name: String
)
