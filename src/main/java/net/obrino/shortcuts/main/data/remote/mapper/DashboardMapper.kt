/*
 * Converts dashboard shortcuts between DashboardDto and the Dashboard entity, in both directions.
 * Both methods copy colorHex and name and rebuild the nested dashboard reference from its id and
 * name only, with no defaults or checks, so the two directions mirror each other exactly.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.shortcuts.main.data.remote.shortcuts.DashboardDataDto
import net.obrino.shortcuts.main.data.remote.shortcuts.DashboardDto
import net.obrino.shortcuts.main.entity.shortcuts.Dashboard
import net.obrino.shortcuts.main.entity.shortcuts.DashboardData

class DashboardMapper @Inject constructor() {

    fun mapToData(from: DashboardDto): Dashboard = Dashboard(
                                    colorHex = from.colorHex,
                                    name = from.name,
                                    dashboard = DashboardData(
                                            id = from.dashboard.id,
                                            name = from.dashboard.name)
    )


    /**
     * Mirror of mapToData: DashboardData becomes DashboardDataDto with the same id and name.
     */
    fun mapToDto(from: Dashboard): DashboardDto = DashboardDto(
                                    colorHex = from.colorHex,
                                    name = from.name,
                                    dashboard = DashboardDataDto(
                                            id = from.dashboard.id,
                                            name = from.dashboard.name)
    )

}
