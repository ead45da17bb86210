package net.obrino.jiraconnectandroid.issue.filter.basic

/**
 * Creates one filter component, or null when the context has no field for it.
 */
interface FilterComponentFactory {
    fun create(context: FilterComponentsContext): FilterComponent?
}
