/*
 * Queue definition: id, name, its jql query and a list of fields.
 */
package net.obrino.shortcuts.main.entity.shortcuts

data class QueueData(
    val fields: List<String>,
    val id: String,
    val name: String,
    val jql: String
)
