/*
 * Contract for reading an asset's activity stream page by page and posting a comment on it, with
 * both operations suspending and reporting failure through Result.
 */
package com.fenbenia.assets.repository.activity

import com.fenbenia.assets.ui.entity.activity.ActivityPage
import com.fenbenia.assets.ui.entity.activity.CommentVisibility

import net.obrino.jiraconnectandroid.core.network.utils.Result

interface ActivityStreamRepository {

    /**
     * Implementations inherit the "all" default for type and cannot redeclare it.
     */
    suspend fun getActivity(
        startAt: Int,
        workspaceId: String,
        assetId: String,
        type: String = "all"
    ): Result<ActivityPage>

    suspend fun createComment(
        workspaceId: String,
        assetId: String,
        comment: String,
        visibility: CommentVisibility
    ): Result<Unit>
}
