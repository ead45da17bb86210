package net.obrino.jiraconnectandroid.issue.filter.basic

/**
 * The values of a query element could not all be loaded into a component.
 */
class FilterComponentUpdateException : FilterConfigurationException("can't update the filter component from the query values")
