/*
 * Holds one asset object type as an immutable value; data-class equality compares every field.
 */
package net.obrino.jiraconnectandroid.core.repository.assets.entity

/**
 * Only id, name, icon and objectSchemaId are non-null; any other field may be null.
 */
data class AssetType(
    val id: String,
    val name: String,
    val workspaceId: String?,
    val globalId: String?,
    val description: String?,
    val icon: AssetIcon,
    val position: Int?,
    val created: String?,
    val updated: String?,
    val objectCount: Int?,
    val parentObjectTypeId: String?,
    val type: Int?,
    val objectSchemaId: String,
    val inherited: Boolean?,
    val abstractObjectType: Boolean?,
    val parentObjectTypeInherited: Boolean?
)
