package com.fenbenia.assets.repository.assets.remote.api.groups

import com.squareup.moshi.JsonClass

// json
@JsonClass(generateAdapter = true)
data class SearchGroupsResponse (
    val header: String,
    val groups: List<UserGroupDto>
)
