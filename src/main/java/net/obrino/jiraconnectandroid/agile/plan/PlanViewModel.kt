/*
 * Drives a planning-board screen: it fetches raw board JSON from the repository and hands it to a
 * PlanParser. The board config is fetched either through initBoardConfig's callback or inside
 * doPreFetch, and it is stored in boardConfig so later prefetches skip the request. Column
 * overflow-popup requests go out as one-shot Events in LiveData.
 */
package net.obrino.jiraconnectandroid.agile.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import android.util.Log

import io.reactivex.Completable
import io.reactivex.Single

import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.ui.fragments.FragmentViewModel
import net.obrino.jiraconnectandroid.core.events.Event

open class PlanViewModel : FragmentViewModel() {

    /**
     * Lazy, so the parser is created on first use.
     */
    override val parser: PlanParser by lazy { PlanParser() }

    sealed class ColumnMoreVisibility {
        object Gone : ColumnMoreVisibility()
        /**
         * list holds the popup entries and column the index of the column it belongs to.
         */
        data class Visible(val list: List<String>, val column: Int): ColumnMoreVisibility()
    }
    /**
     * Protected so subclasses can post popup events, while observers only get the read-only view
     * below.
     */
    protected val _columnMorePopup = MutableLiveData<Event<ColumnMoreVisibility>>()
    val columnMorePopup: LiveData<Event<ColumnMoreVisibility>> = _columnMorePopup

    override fun loadDataImpl(rapidViewId: Int, quickFilters: List<Int>?): Single<String> {
        return repository.getPlanningBoardData(rapidViewId, quickFilters)
    }

    /**
     * rapidViewId is set before the request. consumer runs only on success, and a failed request
     * is logged and never reaches consumer.
     */
    fun initBoardConfig(rapidViewId: Int, consumer: (BoardConfig) -> Unit) {
        super.rapidViewId = rapidViewId
        repository.getBoardConfig(rapidViewId).subscribe({ config ->
            boardConfig = config
            consumer(config)
        }, { error ->
            Log.w("PlanViewModel", "Board config request failed", error)
        })
    }

    /**
     * Completes at once when a config is cached; otherwise it completes only after the fetched
     * config has been stored.
     */
    override fun doPreFetch(rapidViewId: Int): Completable {
        return if (super.boardConfig != null) {
            Completable.complete()
        } else {
            repository.getBoardConfig(rapidViewId).flatMapCompletable {
                super.boardConfig = it
                Completable.complete()
            }
        }
    }
}
