/*
 * Shortcut wrapping a saved filter's FilterData; FilterKt.kt converts it into the Parcelable
 * IssueFilter.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class Filter(
        override val colorHex: String = "#2DB2CA",
        override val name: String,
        val filter: FilterData
) : Shortcut(colorHex, name) {
    override val imgRes: Int? = R.drawable.ic_filter
}
