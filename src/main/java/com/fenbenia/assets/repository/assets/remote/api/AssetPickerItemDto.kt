/*
 * Picker entry carried as JSON: required id and label, optional avatar.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetPickerItemDto(
    val id: String,
    val label: String,
    val avatar: AvatarDto?,
)
