/*
 * Contract for one issue: its key, raw data and raw fields as strings, and lookups that apply a
 * given parser to one field or an array field.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser

interface Issue {
    val key: String
    val rawData: String
    val rawFields: String
    /**
     * The parser is out-projected, so a parser for any subtype of T can be passed; single lookups
     * may return null, array lookups return a list.
     */
    fun <T : IssueField> getField(key: String, parser: IssueFieldParser<out T>): T?
    fun <T : IssueField> getArrayField(key: String, parser: IssueFieldParser<out T>): List<T>
    /**
     * These variants take a Field.Key instead of a raw key string.
     */
    fun <T : IssueField> getFieldByKey(key: Field.Key, parser: IssueFieldParser<out T>): T?
    fun <T : IssueField> getArrayFieldByKey(key: Field.Key, parser: IssueFieldParser<out T>): List<T>
}
