/*
 * Converts dashboard DTOs from the network and the cache into the core repository's data entities
 * through overloaded mapToData functions, with the static type of the argument choosing the
 * overload. The list overload hands each element to the single config overload. The details
 * overload first builds the nested GadgetData values and then wraps them in DashboardDetailsData.
 * The class holds no state, so one injected instance can serve any number of calls.
 */
package com.fenbenia.dashboards.common.repository

import com.fenbenia.dashboards.common.repository.remote.api.DashboardConfigDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardDetailsDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardsFavoriteResponse
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardConfigData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardDetailsData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardsFavoriteData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.UserPrefsFieldData

class DashboardsDataMapper @Inject constructor() {
    fun mapToData(dto: DashboardDto): DashboardData {
        return DashboardData(
            id = dto.id,
            name = dto.name,
            systemDashboard = dto.systemDashboard,
            isFavourite = dto.isFavourite,
        )
    }

    fun mapToData(dto: DashboardsFavoriteResponse): DashboardsFavoriteData {
        return DashboardsFavoriteData(starred = dto.starred, order = dto.order)
    }

    /**
     * Keeps both order and size, so an empty list maps to an empty list.
     */
    fun mapToData(localResult: List<DashboardConfigDto>): List<DashboardConfigData> {
        return localResult.map { mapToData(it) }

    }

    fun mapToData(dto: DashboardConfigDto): DashboardConfigData {
        // The arguments are positional, so this relies on DashboardConfigData's constructor taking
        // titleLabel first and specUri second.
        return dto.run { DashboardConfigData(titleLabel, specUri) }
    }

    fun mapToData(dto: DashboardDetailsDto): DashboardDetailsData {
        return dto.run {
            // Each gadget DTO becomes exactly one GadgetData in the same order, so gadget ordering
            // and column values pass through unchanged.
            val dashboardGadgets = gadgets.map { gadgetDto ->
                gadgetDto.run {
                    // A missing userPrefs or a missing fields list stays null instead of becoming
                    // an empty list. For example, two fields produce two UserPrefsFieldData
                    // entries, each carrying its name and value.
                    GadgetData(
                        id = id,
                        title = title,
                        column = column,
                        inlineHtml = inlineHtml,
                        userPrefs = userPrefs?.fields?.map { UserPrefsFieldData(it.name, it.value) },
                        height = height,
                        isMaximizable = isMaximizable,
                        amdModule = amdModule,
                        gadgetUrl = gadgetUrl,
                        gadgetSpecUrl = gadgetSpecUrl,
                    )
                }
            }
            DashboardDetailsData(
                id = id,
                title = title,
                systemDashboard = systemDashboard,
                owner = owner,
                layout = layout,
                gadgets = dashboardGadgets,
            )
        }
    }
}
