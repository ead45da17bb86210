package com.fenbenia.assets.repository.activity.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getActivity's `type` has no default but follows the defaulted `maxResults`, so callers skipping
 * `maxResults` must pass `type` by name. It is sent as the "types" query key.
 */
public interface ActivityApi{


    /**
     * Get activity list for an asset.
     *
     * @param workspaceId ID of the workspace the asset object belongs to.
     * @param assetId ID of the asset object.
     * @param startAt The starting index of the returned objects.
     * @param maxResults The maximum number of activities to return per page. Default: 20.
     * @param type Filters the results. Specify the type of activity you want to filter for.
     * @param asc Sort the activity list. Allowed values: true for ascending, false for descending. Default: false.
     */
    @GET("gateway/api/jsm/assets/workspace/{workspaceId}/v1/object/{assetId}/activity")
    public abstract suspend fun getActivity(
        @Path("workspaceId") workspaceId: String,
        @Path("assetId") assetId: String,
        @Query("startAt") startAt: Int,
        @Query("maxResults") maxResults: Int = 20,
        @Query("types") type: String,
        @Query("asc") asc: Boolean = false
    ): NetworkResponse<ActivityPageDto>

    /**
     * The success result carries no payload, so it is typed as Unit.
     */
    @POST("gateway/api/jsm/assets/workspace/{workspaceId}/v1/objectcomment")
    public abstract suspend fun createComment(
        @Path("workspaceId") workspaceId: String,
        @Body body: CreateCommentBody
    ): NetworkResponse<Unit>

}
