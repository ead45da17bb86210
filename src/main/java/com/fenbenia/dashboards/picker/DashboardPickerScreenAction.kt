/*
 * Events that the picker screen emits. Objects carry no data, while data classes carry the
 * dashboard, favourite flag or query the host acts on.
 */
package com.fenbenia.dashboards.picker

import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData

/**
 * Events the picker screen sends to its host (DashboardsActivity or DashboardPickerFragment).
 */
sealed class DashboardPickerScreenAction {
    object OnBackPressed : DashboardPickerScreenAction()
    object OnRefresh : DashboardPickerScreenAction()
    data class OnSelected(val dashboard: DashboardData) : DashboardPickerScreenAction()
    data class OnFavoriteChanged(val dashboard: DashboardData, val isFavorite: Boolean) : DashboardPickerScreenAction()
    /**
     * Carries the full query text each time it changes.
     */
    data class OnSearchQueryChanged(val query: String) : DashboardPickerScreenAction()
}
