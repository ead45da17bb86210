/*
 * Immutable attachment record that ties a cloud file to an issue key and fulfils UriAttachment;
 * uri, filename and mime default to null, and isTemp defaults to false.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

import android.net.Uri

data class IssueAttachmentData(
    val issueKey: String,
    override val token: String,
    override val clientId: String,
    override val fileId: String,
    override val thumbnailUrl: String,
    override val isTemp: Boolean = false,
    override val uri: Uri? = null,
    override val filename: String? = null,
    override val mime: String? = null
) : AttachmentData.Cloud, UriAttachment
