/*
 * Keeps the state of a pick list: a cache of loaded items, preset selection keys and a selection
 * limit. requestItems either filters the cache locally or calls itemsRequest on an IO thread.
 * Fetched items are matched against the query and the optional filter, merged into the cache by
 * key, and posted to itemsLiveData, while refreshLiveData reports loading. Selection changes can
 * end the pick through done(), which posts the selected cached items on doneLiveEvent. Every cache
 * access locks on the list, because the fetch callback writes to it off the main thread.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.obrino.jiraconnectandroid.core.asObservable
import net.obrino.jiraconnectandroid.core.events.Event
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent

@Deprecated("please use PickerDialogFragment instead")
class PickerViewModel : ViewModel() {

    /**
     * Set to null by prepare and clear so the shown list empties.
     */
    val itemsLiveData = MutableLiveData<List<IPickable>>()

    /**
     * Set to true when a remote request starts, and to false when it succeeds or fails.
     */
    val refreshLiveData = SingleLiveEvent<Boolean>()
    /**
     * Every item loaded so far, each with a distinct, non-empty key.
     */
    private val data = mutableListOf<IPickable>()
    var filter: ((item: IPickable, query: String) -> Boolean)? = null
    /**
     * Gets the start index, the end index (start + maxResult) and the query.
     */
    var itemsRequest: ((start: Int, end: Int, query:String) -> Single<List<IPickable>>)? = null
    /**
     * Preset keys, applied only to items not yet in the cache.
     */
    var selection: List<String>? = null
    var toolbarTitleRes: Int? = null
    var toolbarTitle: String? = null
    /**
     * A value of 0 means no limit, and 1 makes the selection single-choice.
     */
    var maxSelection: Int = 0
    var paginationEnabled = false
    var prepared = false

    /**
     * Page size, so start 0 requests the range 0 to 100.
     */
    var maxResult = 100
    private var _doneEvent = MutableLiveData<Event<List<IPickable>>>()

    val doneLiveEvent: LiveData<Event<List<IPickable>>>
        get() = _doneEvent

    internal fun prepare() {
        prepared = true
        synchronized(data) { data.clear() }
        itemsLiveData.postValue(null)
        // The getter returns whatever instance is current, so observers must subscribe to
        // doneLiveEvent after prepare.
        _doneEvent = MutableLiveData()
    }

    fun requestItems(query: String, start: Int = 0) {


        if (itemsRequest == null) {
            _doneEvent.postValue(null)
        }

        // With pagination off and a filled cache, queries are answered locally by case-insensitive
        // text match, and items whose text is null never match.
        if (!paginationEnabled && data.isNotEmpty()) {

            itemsLiveData.postValue(synchronized(data) { data.filter { it.text?.contains(query, ignoreCase = true) ?: false } }.toMutableList())
        } else if (itemsRequest != null) {
            refreshLiveData.postValue(true)
            itemsRequest?.let { code ->


                code.invoke(start, start + maxResult, query)
                        .toObservable()
                        .flatMapIterable { it }
                        .filter { item ->
                            item.text?.contains(query, ignoreCase = true)
                                    ?: false
                        }
                        .map { item ->
                            // already loaded items keep their state, new ones take the preset selection
                            item.isSelected = synchronized(data) { if (data.any { it.key == item.key }) {
                                data.first { it.key == item.key }.isSelected
                            } else {
                                // With no preset selection, the fetched item keeps its own flag.
                                selection?.any { it == item.key } ?: item.isSelected
                            } }
                            item
                        }.filter { item ->
                            this.filter?.invoke(item, query) ?: true
                        }.toList().subscribeOn(Schedulers.io())
                        .subscribe({ items -> synchronized(data) {

                            // Cached entries come first, so distinct keeps the cached instance
                            // when a key repeats.
                            data.asObservable().mergeWith(items.asObservable())
                                    .filter { !it.key.isNullOrEmpty() }
                                    .distinct { it.key }
                                    .toList().blockingGet().toMutableList()
                                    .let { merged ->
                                        data.clear()
                                        data.addAll(merged)
                                    }

                            refreshLiveData.postValue(false)


                            // Posts the cached instances of the fetched keys, so the list shows
                            // the objects whose selection the cache tracks, e.g. a fetch of A and
                            // B with A cached yields the cached A and the new B.
                            data.asObservable()
                                    .filter { item ->
                                        items.any { item.key == it.key }
                                    }
                                    .toList()
                                    .blockingGet()
                                    .let { data2 ->
                                        itemsLiveData.postValue(data2)
                                    }
                        } }, {
                            // On failure, itemsLiveData keeps its previous value.
                            refreshLiveData.postValue(false)
                            it.printStackTrace()

                        })
            }
        }
    }

    fun onSelectionChanged(item: IPickable?) {


        // With maxSelection 1, every other selected item is deselected.
        val tempItems = synchronized(data) { data.filter { it.isSelected } }.map {
            if (maxSelection == 1
                    && it != item && item != null) {

                it.isSelected = false
            }
            it
        }

        val selectedItems = tempItems.filter { it.isSelected }
        // For example, with maxSelection 3, the third selected item finishes the pick.
        if (selectedItems.size >= maxSelection && maxSelection != 0)
            done()
    }



    fun done() {

        synchronized(data) { data.filter{
            it.isSelected
        } }.toMutableList().let {
            _doneEvent.postValue(Event(it))
        }

    }

    /**
     * Emptying the cache makes the next requestItems fetch again.
     */
    fun clear() {
        synchronized(data) { data.clear() }
        itemsLiveData.postValue(null)
    }

    fun filter(query: String){

    }
}
