package com.fenbenia.assets.repository.assets.remote.api.groups

import com.squareup.moshi.JsonClass

// json
@JsonClass(generateAdapter = true)
data class UserGroupDto (
    val name: String,
    val html: String,
    val groupId: String?,
    val groupname: String?
    )
