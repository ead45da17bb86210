package net.obrino.shortcuts.main.data.remote.shortcuts

/**
 * The shortcut type is fixed to Dashboard by the superclass argument.
 */
data class DashboardDto(
    val colorHex: String,
    val name: String,
    val dashboard: DashboardDataDto
) : ShortcutDto(ShortcutsType.Dashboard)
