/*
 * Server-side attachment that implements AttachmentData.Server by exposing mimeType and filename
 * as mime and name, and shows the placeholder drawable as its thumbnail unless another resource is
 * passed.
 */
package com.fenbenia.assets.ui.entity

import com.fenbenia.assets.R
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

data class AssetServerAttachment(
    val id : String,
    val author: String?,
    val mimeType : String,
    val filename : String,
    val filesize: String?,
    val created : String,
    override val url: String,
    override val thumbnailRes: Int = R.drawable.placeholder,
) : AttachmentData.Server {
    /**
     * Computed on each read, so mime always equals mimeType.
     */
    override val mime: String
        get() = mimeType
    override val name: String
        get() = filename
}
