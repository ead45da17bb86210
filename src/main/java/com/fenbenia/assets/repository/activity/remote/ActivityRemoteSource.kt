/*
 * Calls ActivityApi to fetch a page of an asset's activity and to post a comment on an asset. Each
 * method runs its request through runApiCall from BaseRemoteDataSource, which is built with the
 * injected network builder and IO dispatcher. The outcome is then converted into a Result by
 * mapToResult, and no mapping to UI entities happens here.
 */
package com.fenbenia.assets.repository.activity.remote

import com.fenbenia.assets.repository.activity.remote.api.ActivityApi
import com.fenbenia.assets.repository.activity.remote.api.ActivityPageDto
import com.fenbenia.assets.repository.activity.remote.api.CreateCommentBody
import com.fenbenia.assets.ui.entity.activity.CommentVisibility
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.adf.dto.AdfTextDocument

class ActivityRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : BaseRemoteDataSource<ActivityApi>(network = network, dispatcher = dispatcher) {

    override val apiClazz: Class<ActivityApi> = ActivityApi::class.java

    /**
     * startAt goes third, after workspaceId and assetId, to match the positional order of
     * api.getActivity, while type is passed by name. The page comes back as the raw DTO that
     * ActivityMapper consumes.
     */
    suspend fun getActivity(
        startAt: Int,
        workspaceId: String,
        assetId: String,
        type: String
    ): Result<ActivityPageDto> {
        return runApiCall {
            api.getActivity(workspaceId, assetId, startAt, type = type)
        }.mapToResult()
    }

    /**
     * The plain-text comment is wrapped in an ADF text document, and the asset id is sent as
     * objectId. Visibility is sent as its rawValue, the same string ActivityMapper matches when it
     * reads a comment's role back.
     */
    suspend fun createComment(
        workspaceId: String,
        assetId: String,
        comment: String,
        visibility: CommentVisibility
    ): Result<Unit> {
        return runApiCall {
            api.createComment(
                workspaceId = workspaceId,
                body = CreateCommentBody(
                    body = AdfTextDocument.createDocument(comment),
                    objectId = assetId,
                    role = visibility.rawValue
                )
            )
        }.mapToResult()
    }
}
