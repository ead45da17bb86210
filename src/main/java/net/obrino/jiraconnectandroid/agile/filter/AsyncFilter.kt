/*
 * Returns the ids of selected sub-filters that are RemoteFilter instances, ignoring all others.
 */
package net.obrino.jiraconnectandroid.agile.filter

abstract class AsyncFilter : ISelectable() {
    fun getQuickFilters(): List<Int> = subFilters.filter { it.selected }.filterIsInstance<RemoteFilter>().map { it.id }
}
