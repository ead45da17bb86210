/*
 * Fetches the notification log for each REST wrapper that the injected observable emits, and turns
 * the JSON "data" array into NotificationEntity objects. Each wrapper starts one GET request whose
 * callback completes a Single. The body string is then parsed, split into single items, and each
 * item is wrapped with the two injected repositories so the entity can look up users and comments
 * later.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationEntity
import org.json.JSONObject

class NotificationRestRepository @Inject constructor(private val restObservable: Observable<RestWrapper>) {

    /**
     * This is field-injected, not constructor-injected. The map step reads it, so running the
     * pipeline before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var commentsRestRepository: CommentsRestRepository

    @Inject
    lateinit var usersRestRepository: UsersRestRepository

    fun getNotifications(): Single<MutableList<NotificationEntity>> {
        // flatMapSingle sends one request per emitted wrapper. The toList below emits only after
        // restObservable completes, so it gathers the notifications from all wrappers into one
        // list.
        return restObservable.flatMapSingle { jiraRestWrapper ->
            Single.create<String> { emitter ->
                jiraRestWrapper.get("${jiraRestWrapper.basicUrl()}/gateway/api/notification-log/api/2/notifications")
                        .responseString(object : HttpResponseHelper<String>() {

                            override fun success(request: Request, response: Response, value: String?) {
                                // The helper's own success handling runs first. The emitter gets
                                // the body only if the subscriber has not disposed.
                                super.success(request, response, value)
                                if (!emitter.isDisposed && value != null) {
                                    emitter.onSuccess(value)
                                }
                            }

                            override fun failure(request: Request, response: Response, error: FuelError) {
                                super.failure(request, response, error, true)
                                if (!emitter.isDisposed) {
                                    emitter.onError(error)
                                }
                            }
                        })
            }
        }
                .map { JSONObject(it) }
                .map { it.getJSONArray("data") }
                .flatMapIterable { JSONHelper.convertJSONArrayToList(it) }
                .map { JSONObject(it) }
                .map {
                    val notification = NotificationEntity(it)
                    notification.usersRest = this.usersRestRepository
                    notification.commentsRest = this.commentsRestRepository
                    return@map notification
                }
                .toList()
    }
}
