/*
 * Empty marker interface that parsed field types implement, such as UnknownField.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

interface IssueField
