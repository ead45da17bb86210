/*
 * Selectable remote filter identified by a numeric id and a title.
 */
package net.obrino.jiraconnectandroid.agile.filter

data class QuickFilter(override val id: Int, override val title: String): RemoteFilter() {
    override val key = "quick filter"
}
