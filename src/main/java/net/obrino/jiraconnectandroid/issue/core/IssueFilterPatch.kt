/*
 * Carries the JQL, the name and the favourite flag that are sent when a filter is created or
 * updated.
 */
package net.obrino.jiraconnectandroid.issue.core

class IssueFilterPatch(val jql: String, val name: String, val favourite: Boolean)
