/*
 * Fixed-title filter node that groups quick filters as sub-filters.
 */
package net.obrino.jiraconnectandroid.agile.filter

class QuickFilterContainer: AsyncFilter() {
    override val title: String = "Quick filter"
    override val key = "quick filter container"
}
