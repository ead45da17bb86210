/*
 * Signals that a query element from the JQL has no basic-component equivalent.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic

class IssueFilterBasicConversionNotSupported(element: FilterQueryElement, jql: String?) :
    FilterConfigurationException("can't convert $element to any basic component from jql \"$jql\"")
