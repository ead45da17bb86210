/*
 * Describes a cloud-hosted attachment and derives its thumbnail URL from the base URL and file id.
 */
package com.fenbenia.assets.ui.entity

import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.utils.dpToPx

data class AssetCloudAttachment(
    val filename: String,
    val contentType: String,
    val created: String,
    val baseUrl: String,
    override val token: String,
    override val clientId: String,
    override val fileId: String,
) : AttachmentData.Cloud {
    /**
     * Computed once at construction, with the 120 height and 150 width passed through dpToPx
     * before they go into the query string.
     */
    override val thumbnailUrl = "$baseUrl/file/$fileId/image?allowAnimated=true&height=${120f.dpToPx()}&max-age=2592000&mode=crop&width=${150f.dpToPx()}"
}
