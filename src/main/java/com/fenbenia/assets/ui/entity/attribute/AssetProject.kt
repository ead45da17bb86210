/*
 * Immutable project record in which avatarUrl is the only nullable field.
 */
package com.fenbenia.assets.ui.entity.attribute

data class AssetProject(
    val avatarUrl: String?,
    val id: String,
    val key: String,
    val name: String
)
