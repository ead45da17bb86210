/*
 * Loads the activity stream page by page from the repository into a StateFlow of raw entries, and
 * `items` maps those entries into list rows whose click opens the entry's issue. initData sets the
 * filters and providers and starts a first load. updateItems starts again from now, and
 * loadMoreEntries continues from just before the last loaded timestamp. load runs in
 * viewModelScope, sets the loading flag while the repository flow runs, and replaces or appends
 * the entries on success; errors and an empty result go out once through the exception flow.
 * endReached stops further paging after a short page until the next refresh.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.activity.ActivityStreamRepository
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityItem
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.list.ActivityEntryItem
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity

/**
 * Number of entries asked for per request; a page shorter than this marks the end of the stream.
 */
private const val PAGE_SIZE = 30

/**
 * Activity stream of the filters the screen was opened with. The first page counts back from now;
 * each further page counts back from the oldest entry shown. A tap on an entry opens its issue.
 */
class ActivityStreamViewModel(
    private val repository: ActivityStreamRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    /**
     * One-off states the screen shows in place of rows: a readable error text, or Empty when a
     * successful load leaves no entries at all.
     */
    sealed class ExceptionState {
        data class ErrorMessage(val message: String) : ExceptionState()
        object Empty : ExceptionState()
    }

    private var filters: List<ActivityStreamFilter> = listOf()
    /**
     * Provider list used until initData runs; initData also falls back to it when it is given
     * null.
     */
    private var providers: List<String> = listOf("issues")
    /**
     * Set when a page comes back short and cleared by updateItems, so a refresh can page again.
     */
    private var endReached = false

    private val entries = MutableStateFlow<List<ActivityItem>>(listOf())
    private val _loading = MutableStateFlow(false)
    /**
     * Replay is 0, so an emission with no collector is lost; with a collector, one value can wait
     * in the buffer, and tryEmit returns false instead of suspending when the buffer is full.
     */
    private val _exception = MutableSharedFlow<ExceptionState>(extraBufferCapacity = 1)

    /**
     * Every change to entries rebuilds all rows, and each row's callback calls openIssue with that
     * row's item.
     */
    val items: Flow<List<ActivityEntryItem>> = entries.map { list ->
        list.map { item -> ActivityEntryItem(item) { openIssue(it) } }
    }
    val loading: StateFlow<Boolean> = _loading
    val exception: SharedFlow<ExceptionState> = _exception

    fun initData(filters: List<Parcelable>, providers: List<String>?) {
        // Parcelables of any other type are dropped, so a list with no ActivityStreamFilter leaves
        // the filters empty.
        this.filters = filters.filterIsInstance<ActivityStreamFilter>()
        this.providers = providers ?: listOf("issues")
        updateItems()
    }

    fun updateItems() {
        endReached = false
        load(Date(), append = false)
    }

    fun loadMoreEntries() {
        // With nothing loaded there is no timestamp to page back from, so the call does nothing;
        // only updateItems loads the first page.
        val oldest = entries.value.lastOrNull()?.timeStamp ?: return
        // The loading check keeps repeated scroll events from starting a second page while one is
        // still loading.
        if (endReached || _loading.value) return
        // Starting one millisecond before the last entry keeps the next window from beginning at
        // that entry: a timestamp of 5000 ms starts the next page at 4999 ms.
        load(Date(oldest.time - 1), append = true)
    }

    private fun load(startDate: Date, append: Boolean) {
        viewModelScope.launch {
            _loading.value = true
            // Every result the flow emits is handled in turn, and loading stays true until the
            // flow completes.
            repository.getEntries(startDate, filters, providers, PAGE_SIZE).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // For example, 30 entries leave paging open, while 12 entries mark the
                        // end.
                        endReached = result.data.size < PAGE_SIZE
                        // Appending puts the new page after the earlier entries, so the last entry
                        // is always the one loadMoreEntries pages back from.
                        val list = if (append) entries.value + result.data else result.data
                        entries.value = list
                        // The check is on the whole list, not the page, so an empty page appended
                        // after earlier entries emits nothing.
                        if (list.isEmpty()) _exception.tryEmit(ExceptionState.Empty)
                    }
                    is Result.Error -> _exception.tryEmit(
                        ExceptionState.ErrorMessage(resourceManager.getString(R.string.unable_to_retrieve_entries))
                    )
                }
            }
            _loading.value = false
        }
    }

    private fun openIssue(item: ActivityItem) {
        val key = item.targetKey
        // An entry with no target key has no issue to open, so the user gets an error message
        // instead.
        if (key.isNullOrEmpty()) {
            _exception.tryEmit(ExceptionState.ErrorMessage(resourceManager.getString(R.string.unable_to_retrieve_issue_details)))
            return
        }
        viewModelScope.launch {
            // The key travels to IssueDetailActivity under "issueKey".
            navigateTo(Destination.Activity(IssueDetailActivity::class.java, bundleOf("issueKey" to key)))
        }
    }

    /**
     * Builds a new ActivityStreamViewModel for any class it is asked for; because of the unchecked
     * cast, a request for another ViewModel type only fails where the result is used.
     */
    class Factory(
        private val repository: ActivityStreamRepository,
        private val resourceManager: ResourceManager
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ActivityStreamViewModel(repository, resourceManager) as T
    }
}
