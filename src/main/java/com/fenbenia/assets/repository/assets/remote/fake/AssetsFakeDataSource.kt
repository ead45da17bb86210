/*
 * Provides three fixed Asset records that differ only in label.
 */
package com.fenbenia.assets.repository.assets.remote.fake

import com.fenbenia.assets.ui.entity.Asset

private val asset = Asset(
    workspaceId = "",
    globalId = "",
    id = "1",
    label = "Some test asset label",
    objectKey = "1",
    avatar = null,
    objectType = null,
    created = "",
    updated = "",
    hasAvatar = true,
    timestamp = 123.0,
    attributes = listOf()
)

/**
 * A new list is built on each call, and all three entries share id and objectKey "1".
 */
fun getFakeAssetsList() = listOf(
    asset,
    asset.copy(label = "Jonh Doe asset"),
    asset.copy(label = "Awesome asset")
)
