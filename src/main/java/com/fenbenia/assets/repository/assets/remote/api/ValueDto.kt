/*
 * Holds one attribute value read from JSON with Moshi: displayValue is required, while the raw
 * value, the search value and each kind of linked entity (object, user, group, status, project,
 * repository) are optional.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetBitbucketRepoDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetGroupDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetProjectDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetStatusDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetUserDto
import com.squareup.moshi.JsonClass

/**
 * referencedObject nests a full AssetDto, so decoding it also uses the adapter for that type.
 */
@JsonClass(generateAdapter = true)
data class ValueDto(
    val value: String?,
    val displayValue: String,
    val searchValue: String?,
    val referencedObject: AssetDto?,
    val user: AssetUserDto?,
    val group: AssetGroupDto?,
    val status: AssetStatusDto?,
    val project: AssetProjectDto?,
    val bitbucketRepo: AssetBitbucketRepoDto?,
    val additionalValue: String?
)
