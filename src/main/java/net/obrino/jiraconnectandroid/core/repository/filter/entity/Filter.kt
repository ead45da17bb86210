/*
 * A filter record whose id format marks it as a default filter and selects its background color.
 */
package net.obrino.jiraconnectandroid.core.repository.filter.entity

import net.obrino.jiraconnectandroid.core.R

data class Filter(
    val id: String,
    val name: String,
    val jql: String,
    val favourite: Boolean,
    val iconRes: Int = R.drawable.ic_filter
) {
    // Default filters use ids of the form ":-<index>"
    val isDefault: Boolean = id.contains("-") && id.first() == ':'

    /**
     * The last character of the id is read as a digit and used as the index into colors, so ":-3"
     * picks colors[3]. That character must be a decimal digit within the bounds of colors.
     */
    fun getBackgroundColor(colors: IntArray): Int {
        return colors[id.last().digitToInt()]
    }

    companion object {
        fun createDefaultFilter(index: Int, name: String, jql: String, iconRes: Int): Filter {
            return Filter(id = ":-$index", name = name, jql = jql, false, iconRes)
        }
    }
}
