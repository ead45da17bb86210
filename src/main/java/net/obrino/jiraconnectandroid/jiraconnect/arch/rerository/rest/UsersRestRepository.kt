/*
 * Looks up one user by account id through the REST wrapper and parses the JSON body into a User.
 * Only the first wrapper from the injected observable is used. Its GET callback completes the
 * Single with the parsed user or fails it with the request error.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User

class UsersRestRepository @Inject constructor(private val restObservable: Observable<RestWrapper>) {

    fun getUserbyAccountId(accountId: String): Single<User> {
        // firstOrError takes a single wrapper and then unsubscribes. If restObservable completes
        // without emitting, the returned Single fails with NoSuchElementException.
        return restObservable.firstOrError().flatMap { jiraRestWrapper ->
            Single.create<User> { emitter ->
                jiraRestWrapper.get("${jiraRestWrapper.basicUrl()}/rest/api/latest/user?accountId=$accountId")
                        .responseString(object : HttpResponseHelper<String>() {

                            override fun success(request: Request, response: Response, value: String?) {
                                super.success(request, response, value)
                                if (!emitter.isDisposed && value != null) {
                                    emitter.onSuccess(User.CREATOR.parseUser(value))
                                }
                            }

                            override fun failure(request: Request, response: Response, error: FuelError) {
                                // The helper handles the failure before the error is passed on.
                                // The error is not passed on if the subscriber has already
                                // disposed.
                                super.failure(request, response, error)
                                if (!emitter.isDisposed) {
                                    emitter.onError(error)
                                }
                            }
                        })
            }
        }
    }
}
