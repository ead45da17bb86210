/*
 * Immutable value holding a server's version string, version numbers and build number.
 */
package net.obrino.jiraconnectandroid.core.repository.serverInfo.entity

data class ServerInfo(
    val version: String,
    val versionNumbers: List<Int>,
    val buildNumber: Int
)
