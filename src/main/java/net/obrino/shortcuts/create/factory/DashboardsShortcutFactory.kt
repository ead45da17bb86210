/*
 * Creates a dashboard shortcut from the dashboard the user picked. It is named after the dashboard
 * and stores its id and name.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Dashboard
import net.obrino.shortcuts.main.entity.shortcuts.DashboardData
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class DashboardsShortcutFactory @Inject constructor() : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.Dashboard
    override fun getRequiredData() = RequestData.Dashboard

    override fun createShortcut(data: ShortcutData): Shortcut {
        // Expects the Dashboard data variant that RequestData.Dashboard asks for; any other
        // subtype makes the cast throw. The name is used twice: as the shortcut name and inside
        // DashboardData.
        val dashboard = (data as ShortcutData.Dashboard).dashboard
        return Dashboard(
            name = dashboard.name,
            dashboard = DashboardData(dashboard.id, dashboard.name)
        )
    }
}
