package net.obrino.jiraconnectandroid.project.picker

/**
 * The value type of an issue field: type is always set, the others only where the server sends
 * them.
 */
data class Schema(
    val type: String,
    val items: String?,
    val system: String?,
    val custom: String?,
    val customId: Int?
)
