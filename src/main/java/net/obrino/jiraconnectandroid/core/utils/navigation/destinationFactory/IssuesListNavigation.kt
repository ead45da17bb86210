/*
 * Url navigation contract for issues-list links, with no extra members.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory

interface IssuesListNavigation : UrlNavigation
