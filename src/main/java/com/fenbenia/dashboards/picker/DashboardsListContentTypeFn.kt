/*
 * Adapts an item-based content type function so that it works by index over items.
 */
package com.fenbenia.dashboards.picker

import com.fenbenia.dashboards.picker.DashboardPickerViewModel.ScreenItem

class DashboardsListContentTypeFn(
    private val contentType: (item: Any) -> Any?,
    private val items: List<ScreenItem>,
) : (Int) -> Any? {

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])

}
