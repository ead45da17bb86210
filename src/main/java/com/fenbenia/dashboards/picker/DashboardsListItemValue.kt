/*
 * Maps a ScreenItem to the value it wraps: the dashboard data for dashboard rows and the header
 * value for header rows.
 */
package com.fenbenia.dashboards.picker

import com.fenbenia.dashboards.picker.DashboardPickerViewModel.ScreenItem

internal object DashboardsListItemValue : (ScreenItem) -> Any {
    override fun invoke(item: ScreenItem) =
        when (item) {
            is ScreenItem.Dashboard -> item.dashboard
            is ScreenItem.DashboardHeader -> item.value
        }
}
