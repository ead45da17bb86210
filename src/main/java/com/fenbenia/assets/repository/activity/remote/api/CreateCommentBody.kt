package com.fenbenia.assets.repository.activity.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.adf.dto.AdfTextDocument

/**
 * Request body for creating a comment.
 *
 * @property body ADF rich-text document.
 * @property objectId Id of the object the comment belongs to.
 * @property role Numeric role of the comment.
 */
@JsonClass(generateAdapter = true)
data class CreateCommentBody(
    val body: AdfTextDocument,
    val objectId: String,
    val role: Int,
)
