/*
 * Service desk entry in which both Identifiers are required, while key, name and description may
 * be null.
 */
package net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier

data class ServiceDeskItemModel (
    val id: Identifier,
    val key: String?,
    val name: String?,
    val description: String?,
    val projectId: Identifier,
)
