/*
 * Declares the two transition endpoints for an issue, which is addressed by key or id in the path:
 * one reads the available transitions as raw JSON, and the other posts the chosen transition.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface StatusTransitionWebService {
      /**
       * The expand query asks for each transition's fields in the response.
       */
      @Headers("Accept: application/json")
      @GET("rest/api/latest/issue/{issueIdOrKey}/transitions?expand=transitions.fields.")
      fun getTransitions(@Path("issueIdOrKey") issueKey: String): Single<ResponseBody>

      /**
       * Sending this body type needs a converter that can handle it.
       */
      @Headers("Accept: application/json", "Content-Type: application/json")
      @POST("rest/api/latest/issue/{issueIdOrKey}/transitions")
      fun makeTransition(@Path("issueIdOrKey") issueKey: String, @Body body: StatusTransitionRequestBody): Completable
}
