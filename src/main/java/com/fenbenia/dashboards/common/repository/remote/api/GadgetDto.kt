/*
 * Describes one dashboard gadget as read from JSON. Only id and title are non-null, and the
 * layout, content, preference and URL fields may each be null.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GadgetDto(
    public val id: String,
    public val title: String,
    public val column: Int?,
    public val inlineHtml: String?,
    public val userPrefs: UserPrefsDto?,
    public val height: Int?,
    public val gadgetUrl: String?,
    public val gadgetSpecUrl: String?,
    public val isMaximizable: Boolean?,
    public val amdModule: String?,
)
