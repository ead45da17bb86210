/*
 * Loads notifications from the REST repository as a Single, doing the work on the IO scheduler and
 * delivering the result on the Android main thread.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationEntity

/**
 * This is a interactor class for managing notification data
 *
 */
class NotificaionInteractor @Inject constructor(private val repository: NotificationRestRepository) {

    /**
     * The identity map only fixes the emitted type as List<NotificationEntity>; observeOn lets
     * subscribers update the UI directly.
     */
    fun getNotificationsObservable(): Single<List<NotificationEntity>> {
        return repository
            .getNotifications()
            .map<List<NotificationEntity>> { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
