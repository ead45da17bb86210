/*
 * Cloud attachment that adds a base URL alongside the token, ids and thumbnail URL.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

data class FullAttachmentData(
    val baseUrl: String,
    override val token: String,
    override val clientId: String,
    override val fileId: String,
    override val thumbnailUrl: String
) : AttachmentData.Cloud
