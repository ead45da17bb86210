/*
 * Implements the activity repository by delegating to the remote source and converting successful
 * responses into UI entities with ActivityMapper. Errors are passed back unchanged, and comment
 * creation goes straight through without any mapping.
 */
package com.fenbenia.assets.repository.activity

import com.fenbenia.assets.repository.activity.remote.ActivityMapper
import com.fenbenia.assets.repository.activity.remote.ActivityRemoteSource
import com.fenbenia.assets.ui.entity.activity.ActivityPage
import com.fenbenia.assets.ui.entity.activity.CommentVisibility

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.network.utils.Result

class ActivityStreamRepositoryImpl @Inject constructor(
    private val remoteSource: ActivityRemoteSource,
    private val mapper: ActivityMapper
) : ActivityStreamRepository {

    override suspend fun getActivity(
        startAt: Int,
        workspaceId: String,
        assetId: String,
        type: String
    ): Result<ActivityPage> {

        // The when covers exactly Success and Error, so adding a Result subtype needs a new branch
        // here before this compiles.
        return when (val result = remoteSource.getActivity(startAt, workspaceId, assetId, type)) {
            is Result.Success -> {
                Result.Success(mapper.mapToData(result.data))
            }

            is Result.Error -> {
                // The error is forwarded as-is, keeping its original details, rather than being
                // wrapped again.
                result
            }
        }
    }

    /**
     * No mapping is needed because the remote source already returns Result<Unit>.
     */
    override suspend fun createComment(workspaceId: String, assetId: String, comment: String, visibility: CommentVisibility): Result<Unit> {
        return remoteSource.createComment(workspaceId, assetId, comment, visibility)
    }
}
