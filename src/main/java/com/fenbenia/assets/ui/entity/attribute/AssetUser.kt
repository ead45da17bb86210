/*
 * Immutable user record in which every field is nullable, including the deleted flag, so a missing
 * value stays null instead of defaulting.
 */
package com.fenbenia.assets.ui.entity.attribute

data class AssetUser(
        val avatarUrl: String?,
        val displayName: String?,
        val name: String?,
        val key: String?,
        val emailAddress: String?,
        val html: String?,
        val renderedLink: String?,
        val isDeleted: Boolean?,
        val lastSeenVersion: String?
)
