/*
 * Contract for turning one raw field, given as a string or a JSON object, into a typed IssueField.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

interface IssueFieldParser<T : IssueField> {
    /**
     * Both overloads default to null, so an implementation overrides only the input form it reads
     * and the other keeps returning null.
     */
    fun parse(fieldStr: String): T? = null
    fun parse(fieldJson: JSONObject): T? = null
    val innerType: List<FieldType>
}
