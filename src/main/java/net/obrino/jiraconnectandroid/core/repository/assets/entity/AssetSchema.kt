/*
 * Holds one asset schema's fields; created and updated stay strings, while the two counts are
 * plain Ints.
 */
package net.obrino.jiraconnectandroid.core.repository.assets.entity

data class AssetSchema(
    val workspaceId: String?,
    val globalId: String?,
    val id: String,
    val name: String,
    val objectSchemaKey: String,
    val description: String?,
    val status: String?,
    val created: String,
    val updated: String,
    val objectCount: Int,
    val objectTypeCount: Int,
    val canManage: Boolean?
)
