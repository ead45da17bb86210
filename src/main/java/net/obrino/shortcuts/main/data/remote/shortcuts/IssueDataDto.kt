/*
 * Holds an issue's key, summary text and optional img; Moshi serialises it through a dedicated
 * adapter.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IssueDataDto(
    public val key: String,
    public val summaryText: String,
    public val img: String?
)
