/*
 * Generic one-way converter from a value of type K to a value of type T.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search

interface IssueSearchMapper<K, T> {
    fun map(from: K): T
}
