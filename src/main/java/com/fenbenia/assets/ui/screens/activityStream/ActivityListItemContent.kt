/*
 * Renders one row of a lazy activity list from a fixed snapshot of items and paging flags, and
 * asks for the next page once the last row is composed. Comments go through the supplied ADF
 * renderer, history entries use their own composable, and other kinds show nothing.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenbenia.assets.ui.entity.activity.ActivityItem
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

internal class ActivityListItemContent(
    private val items: ImmutableList<ActivityItem>,
    private val endReached: Boolean,
    private val isNextPageLoading: Boolean,
    private val onLoadNext: () -> Unit,
    private val adfRendering: @Composable (AdfNode) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Request the next page once the last item is shown
        if (index >= (items.size - 1) && !endReached && !isNextPageLoading) {
            // With 10 items, index 9 triggers this, but only while no page is loading and the end
            // is not reached.
            onLoadNext()
        }

        when(val item = items[index]) {
            is ActivityItem.Comment -> Comment(item, adfRendering)
            is ActivityItem.History -> History(item)
            else -> {}
        }
    }
}
