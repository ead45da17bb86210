/*
 * Holds one asset issue as read from and written to JSON; workspaceId and globalId may be null,
 * and every other property is required.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class AssetIssueDto(
    val workspaceId: String?,
    val globalId: String?,
    val key: String,
    val id: Identifier,
    val reporter: String,
    val created: String,
    val updated: String,
    val title: String,
    val status: AssetIssueStatusDto,
    val type: AssetIssueTypeDto,
    val priority: AssetIssuePriorityDto
)
