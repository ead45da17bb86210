/*
 * Model for one workspace entry, holding its workspaceId string.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api

data class WorkspaceIdDto(
    val workspaceId: String
)
