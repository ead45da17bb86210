/*
 * Pairs an Issue with an optional map of string keys to field schemas, and compares issues by
 * content rather than by reference.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

data class IssueWithSchema(
    val issue: Issue,
    val schemaMap: Map<String, Field.Schema>?
) {
    /**
     * Equal when the schema maps match and both issues share the same key and raw data; any other
     * type falls back to identity via Any.equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is IssueWithSchema) (schemaMap == other.schemaMap && issue.key == other.issue.key && issue.rawData == other.issue.rawData)
        else super.equals(other)
    }

    override fun hashCode(): Int {
        var result = issue.hashCode()
        result = 31 * result + (schemaMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IssueWithSchema(issue=$issue, schemaMap=$schemaMap)"
    }
}
