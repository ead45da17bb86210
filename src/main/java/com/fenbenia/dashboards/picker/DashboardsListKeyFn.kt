/*
 * Adapts an item-based key function so that it looks items up by index in items.
 */
package com.fenbenia.dashboards.picker

import com.fenbenia.dashboards.picker.DashboardPickerViewModel.ScreenItem

class DashboardsListKeyFn(
    private val key: (item: Any) -> Any?,
    private val items: List<ScreenItem>,
) : (Int) -> Any? {

    override fun invoke(index: Int) =
        key(items[index])
}
