/*
 * Gives each lazy-list row its item's hash code as its key, so equal items share one key.
 */
package com.fenbenia.assets.ui.screens.activityStream

import com.fenbenia.assets.ui.entity.activity.ActivityItem
import kotlinx.collections.immutable.ImmutableList

internal class ActivityListItemKey(
    private val items: ImmutableList<ActivityItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return items[index].hashCode()
    }
}
