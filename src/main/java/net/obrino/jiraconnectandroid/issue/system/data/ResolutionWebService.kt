/*
 * Declares the single GET request for all resolutions, which returns the raw JSON body for the
 * caller to parse.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers

interface ResolutionWebService {

      @Headers("Accept: application/json")
      @GET("rest/api/latest/resolution")
      fun getAllResolutions(): Single<ResponseBody>
}
