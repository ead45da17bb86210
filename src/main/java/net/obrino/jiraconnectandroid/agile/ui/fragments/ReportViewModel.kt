/*
 * Fetches sprint report data for a board: the base load and prefetch hooks do nothing, while
 * updateData requests the report on a background coroutine and posts it to chartDataObservable,
 * raising progress before and clearing it after.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.agile.plan.AgileBoardParser
import net.obrino.jiraconnectandroid.agile.plan.PlanParser
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.network.utils.Result

class ReportViewModel : FragmentViewModel() {

    override val parser: AgileBoardParser = PlanParser()

    val chartDataObservable: LiveData<String> by lazy { MutableLiveData<String>() }

    override fun loadDataImpl(rapidViewId: Int, quickFilters: List<Int>?): Single<String> {

        return Single.just("")
    }

    override fun doPreFetch(rapidViewId: Int): Completable {
        return Completable.complete()
    }

    /** The board's active sprint (AgileSharedDataViewModel.activeSprintId); the loads pass none. */
    var activeSprintId: Identifier? = null

    override fun updateData(rapidViewId: Int?, activeSprint: Identifier?) {
        requireNotNull(rapidViewId)
        // An explicitly passed sprint takes precedence over activeSprintId; if both are null,
        // requireNotNull throws IllegalArgumentException with this message.
        val activeSprint = requireNotNull(activeSprint ?: activeSprintId) { "activeSprint identifier is not set, report cannot be shown" }
        progress.postValue(true)
        backgroundScope.launch {
            // A success posts the data to observers; an error only prints its stack trace, leaving
            // the previous chart data in place.
            when (val result = repository.getReportData(rapidViewId, activeSprint)) {
                is Result.Success -> (chartDataObservable as MutableLiveData<String>).postValue(result.data)
                is Result.Error -> result.error?.printStackTrace()
            }
            progress.postValue(false)

        }
    }

}
