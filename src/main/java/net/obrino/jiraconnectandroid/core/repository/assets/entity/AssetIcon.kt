/*
 * Holds an asset icon's id, name and two URLs, url16 and url48.
 */
package net.obrino.jiraconnectandroid.core.repository.assets.entity

data class AssetIcon(
    val id: String,
    val name: String,
    val url16: String,
    val url48: String
)
