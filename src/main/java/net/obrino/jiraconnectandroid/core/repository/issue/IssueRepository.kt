/*
 * Declares an empty marker interface for issue repositories, with no members.
 */
package net.obrino.jiraconnectandroid.core.repository.issue

interface IssueRepository
