/*
 * Declares the dashboard data contract: reads that emit Result-wrapped values through Flows, and
 * one-shot suspend writes that return Result<Unit>. Favorites and the dashboard list take a
 * refresh flag defaulting to false, and fetchDashboardsAndSaveLocally returns its loaded list
 * directly.
 */
package net.obrino.jiraconnectandroid.core.repository.dashboard

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardConfigData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardDetailsData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardsFavoriteData

interface DashboardsRepository {
    fun getFavoriteDashboards(force: Boolean = false): Flow<Result<DashboardsFavoriteData>>
    suspend fun setDashboardFavorite(item: String, favorite: Boolean): Result<Unit>
    /**
     * Unlike getFavoriteDashboards, this is suspend, so even obtaining the Flow needs a coroutine.
     */
    suspend fun getDashboards(forceUpdate: Boolean = false): Flow<Result<List<DashboardData>>>
    suspend fun getDashboardDetails(id: String): Flow<Result<DashboardDetailsData>>
    suspend fun createDashboard(name: String, description: String): Result<Unit>
    suspend fun getDashboardConfig(): Flow<Result<List<DashboardConfigData>>>

    /**
     * Load dashboards from the network and save them locally
     */
    suspend fun fetchDashboardsAndSaveLocally(): Result<List<DashboardData>>
}
