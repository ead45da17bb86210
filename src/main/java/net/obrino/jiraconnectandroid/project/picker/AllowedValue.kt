/*
 * Holds one selectable value for an issue field, which may nest child values.
 */
package net.obrino.jiraconnectandroid.project.picker

data class AllowedValue(
    val id: String?,
    val name: String?,
    val description: String?,
    val value: String?,
    val iconUrl: String?,
    val children: List<AllowedValue>?
)
