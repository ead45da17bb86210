/*
 * Singleton IssueField with no state, usable where a field has no known type.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

object UnknownField : IssueField
