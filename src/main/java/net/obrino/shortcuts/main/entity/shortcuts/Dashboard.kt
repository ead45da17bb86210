/*
 * Shortcut that opens a dashboard given by DashboardData, with a fixed icon and an overridable
 * default colour.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class Dashboard(
        override val colorHex: String = "#EB9320",
        override val name: String,
        val dashboard: DashboardData
) : Shortcut(colorHex, name) {
    override val imgRes: Int? = R.drawable.ic_dashboard
}
