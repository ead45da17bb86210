/*
 * Immutable repository record in which only id and name are non-null.
 */
package com.fenbenia.assets.ui.entity.attribute

data class AssetBitbucketRepo(
    val id: String,
    val avatarUrl: String?,
    val bitbucketWorkspaceId: String?,
    val name: String,
    val url: String?
)
