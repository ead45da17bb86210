/*
 * Fetches notifications through the interactor and exposes them as LiveData, plus a one-shot flag
 * that drives the refresh indicator. interactor is lateinit and must be set before refreshItems
 * runs.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.NotificaionInteractor
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent

class NotificationsViewModel : ViewModel() {
	lateinit var interactor: NotificaionInteractor

	val liveData by lazy { MutableLiveData<List<NotificationEntity>>() }

	val showRefresh by lazy { SingleLiveEvent<Boolean>() }

	private val compositeDisposable by lazy { CompositeDisposable() }

	fun refreshItems() {
		// Cancels any earlier request still running, so its late result cannot overwrite this one.
		compositeDisposable.clear()

		showRefresh.postValue(true)
		compositeDisposable.add(
			interactor.getNotificationsObservable()
				.subscribe(
					{ list ->
						showRefresh.postValue(false)
						liveData.postValue(list)
					},
					{
						// On failure only the indicator is turned off, and liveData keeps its last
						// list.
						it.printStackTrace()
						showRefresh.postValue(false)
					}
				)
		)
	}

	override fun onCleared() {
		super.onCleared()
		compositeDisposable.dispose()
	}
}
