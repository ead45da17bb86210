package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

/**
 * A share or edit permission of a new dashboard, e.g. type "global".
 */
@JsonClass(generateAdapter = true)
public data class SharePermission(
    public val type: String,
)
