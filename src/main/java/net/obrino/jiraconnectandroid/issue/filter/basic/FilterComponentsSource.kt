package net.obrino.jiraconnectandroid.issue.filter.basic

/**
 * The factories of the basic filter components, in the order the components are shown.
 */
interface FilterComponentsSource {
    val orderedFactories: Set<FilterComponentFactory>
}
