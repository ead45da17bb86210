/*
 * Describes an issue field: whether it is required, its schema, a default-value flag and where its
 * choices come from.
 */
package net.obrino.jiraconnectandroid.project.picker

data class IssueFieldModel(
    val required: Boolean,
    val schema: Schema?,
    val name: String,
    val fieldId: String,
    val autoCompleteUrl: String?,
    val hasDefaultValue: Boolean?,
    val allowedValues: List<AllowedValue>?
)
