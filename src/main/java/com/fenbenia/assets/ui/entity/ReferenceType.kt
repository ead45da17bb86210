/*
 * Describes a reference type; only name is required and every other field may be null.
 */
package com.fenbenia.assets.ui.entity

data class ReferenceType(
    val workspaceId: String?,
    val globalId: String?,
    val id: String?,
    val name: String,
    val description: String?,
    val color: String?,
    val url16: String?,
    val removable: Boolean?,
    val objectSchemaId: String?,
)
