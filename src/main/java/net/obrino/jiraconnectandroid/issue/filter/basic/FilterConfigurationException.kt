package net.obrino.jiraconnectandroid.issue.filter.basic

/**
 * The JQL can't be shown as basic filter components.
 */
open class FilterConfigurationException(message: String) : Exception(message)
