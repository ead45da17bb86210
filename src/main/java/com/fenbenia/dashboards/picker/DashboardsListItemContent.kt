/*
 * Draws one lazy-list row by index and picks the composable from the ScreenItem kind. Dashboards
 * get a clickable row with a favorite toggle, and headers get a plain header row. The index must
 * refer to the same items list passed in, because rows are looked up by position.
 */
package com.fenbenia.dashboards.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenbenia.dashboards.picker.DashboardPickerViewModel.ScreenItem
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData

class DashboardsListItemContent(
    private val items: List<ScreenItem>,
    private val isFavoriteUpdating: Boolean,
    private val onClick: (dashboardData: DashboardData) -> Unit,
    private val onFavoriteChanged: (dashboardData: DashboardData, isFavorite: Boolean) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        when (val item = items[index]) {
            is ScreenItem.Dashboard -> {
                // Every dashboard row gets the same isFavoriteUpdating flag, so while it is true,
                // all rows receive isUpdating true, not just the toggled one.
                DashboardListItem(
                    dashboard = item.dashboard,
                    isUpdating = isFavoriteUpdating,
                    onClick = {
                        onClick(item.dashboard)
                    },
                    onFavoriteChanged = {
                        onFavoriteChanged(item.dashboard, it)
                    },
                )
            }

            is ScreenItem.DashboardHeader -> {
                DashboardHeaderListItem(
                    headerValue = item.value,
                )
            }
        }
    }
}
