/*
 * Body that getWorkspaceId decodes, wrapping workspace entries in the values list.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api

data class WorkspaceIdResponse(
    val values: List<WorkspaceIdDto>
)
