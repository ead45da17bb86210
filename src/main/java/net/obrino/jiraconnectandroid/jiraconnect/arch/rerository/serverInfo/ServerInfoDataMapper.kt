/*
 * Converts a server-info DTO to the core ServerInfo model, copying version, version numbers and
 * build number unchanged.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.serverInfo.entity.ServerInfo
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api.ServerInfoDataDto

class ServerInfoDataMapper @Inject constructor() {
    fun mapServerInfoDtoToModel(serverInfoDataDto: ServerInfoDataDto): ServerInfo {
        // The arguments are positional, so their order must match ServerInfo's constructor.
        return ServerInfo(
            serverInfoDataDto.version,
            serverInfoDataDto.versionNumbers,
            serverInfoDataDto.buildNumber
        )
    }
}
