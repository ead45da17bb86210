/*
 * Loads a paged activity stream for one asset in a workspace and lets the user post comments to
 * it. Paging goes through a DefaultPaginator whose callbacks read the stored ids and the selected
 * filter, and write every result into one Compose-observed State. start must run with non-null ids
 * before any page is requested. refresh resets paging and makes the next successful page replace
 * the list instead of extending it; filter changes and posted comments both go through refresh.
 * The Factory builds the view model from an injected repository and ADF helper.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.fenbenia.assets.R
import com.fenbenia.assets.repository.activity.ActivityStreamRepository
import com.fenbenia.assets.ui.entity.activity.ActivityItem
import com.fenbenia.assets.ui.entity.activity.CommentVisibility

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.adf.AdfUIHelper
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.utils.paging.DefaultPaginator

import retrofit2.HttpException

class ActivityStreamViewModel(private val repository: ActivityStreamRepository,
                              private val adfHelper: AdfUIHelper
                              ) : ViewModel(){

    /**
     * Set only by start and read with !! by the paginator request and by createComment, so a page
     * requested while either id is null throws NullPointerException.
     */
    private var assetId: String? = null
    private var workspaceId: String? = null

    sealed class Intent {

    }

    /**
     * Passed into State so the screen can render ADF comment bodies through the injected helper
     * without holding the helper itself.
     */
    private val renderAdfAction: @Composable (AdfNode) -> Unit = { adfNode ->
        adfHelper.RenderDocument(adfNode, modifier = Modifier)
    }

    data class State(
        val list: ImmutableList<ActivityItem> = persistentListOf(),
        val isLoading: Boolean = false,
        val isNextPageLoading: Boolean = false,
        val adfRenderingAction: @Composable (AdfNode) -> Unit,
        val pagingIndex: Int = 0,
        val error: String? = null,
        val selectedFilter: Filter = Filter.All,
        val endReached: Boolean = false,
        val commentAdded: Boolean = false,
        val isCommentLoading: Boolean = false
    )

    var state by mutableStateOf(State(adfRenderingAction = renderAdfAction))


    /**
     * rawFilerData is the string sent to the repository as the activity type; stringRes is the
     * label shown for the filter.
     */
    enum class Filter(val stringRes: Int, val rawFilerData: String) {
        Comment(R.string.comment, "comment"),
        History(R.string.history, "history"),
        All(R.string.all, "all")
    }

    /**
     * Starts true, so the first successful page also clears the list before appending.
     */
    private var refreshed = true //Indicates that the list was fully refreshed
    /**
     * initialKey is read once at construction, so it is 0 from the default State.
     */
    private val paginator = DefaultPaginator(
            initialKey = state.pagingIndex,
            onLoadUpdated = {
                state = state.copy(isNextPageLoading = it)
            },
            onRequest = { nextKey ->
                repository.getActivity(nextKey, this.workspaceId!!, this.assetId!!, state.selectedFilter.rawFilerData)
            },
            getNextKey = { page ->

                page.startAt + page.maxResults
            },
            onError = {
                state = state.copy(error = it?.getHttpErrorMessage())
            },
            onSuccess = { page, nextKey ->

                if(refreshed) {
                    //Clear previous entities on refresh
                    state = state.copy(list = persistentListOf())
                    // Suspends between clearing and appending, so the emptied list and the
                    // refilled list are two separate state writes.
                    delay(17)
                }
                state = state.copy(
                        list = (state.list + page.values).toImmutableList(),
                        pagingIndex = nextKey,
                        error = null,
                        endReached = page.isLast
                )

                //Reset Refreshed to false
                refreshed = false
            }
    )

    //region Commenting

    fun createComment(comment: String, visibility: CommentVisibility){

        // Blank text or a comment already in flight makes this call a no-op.
        if(comment.isBlank() || state.isCommentLoading)
            return

        this.state = state.copy(commentAdded = false, isCommentLoading = true)

        if(this.workspaceId == null || assetId == null)
            return

        viewModelScope.launch {

            when (val result = repository.createComment(workspaceId!!, assetId!!, comment, visibility)) {
                is Result.Error -> {
                    // An error carrying an HTTP status between 200 and 299 is handled like a
                    // success below. For example, an HttpException with code 204 sets commentAdded
                    // and reloads the list, while a 400 falls through to the else branch.
                    val code = (result.error as? HttpException)?.code()
                    if (code != null && code in 200..299 && Unit::class.java == Unit::class.java) {
                        Result.success(Unit)
                        this@ActivityStreamViewModel.state = this@ActivityStreamViewModel.state.copy(error = CoreApp.getString(R.string.success), commentAdded = true, isCommentLoading = false)
                        this@ActivityStreamViewModel.refresh()//Reload all the data
                    } else {
                        this@ActivityStreamViewModel.state = this@ActivityStreamViewModel.state.copy(error = result.error?.getHttpErrorMessage(), isCommentLoading = false)
                    }
                }
                is Result.Success -> {
                    this@ActivityStreamViewModel.state = this@ActivityStreamViewModel.state.copy(error = CoreApp.getString(R.string.success), commentAdded = true, isCommentLoading = false)
                    // The reload clears the list and loads from the first page, so the new comment
                    // appears in the list as the server returns it.
                    this@ActivityStreamViewModel.refresh()//Reload all the data
                }
            }
        }
    }

    //endregion

    fun start(workspaceId: String?, assetId: String?){
        this.workspaceId = workspaceId
        this.assetId = assetId

        // this.workspaceId and assetId hold the same values here, because both were just assigned.
        if(this.workspaceId == null || assetId == null)
            return

        viewModelScope.launch {
            // isLoading marks the first page load, separate from isNextPageLoading, which the
            // paginator drives for later pages.
            state = state.copy(isLoading = true)
            paginator.loadNextItems()
            state = state.copy(isLoading = false)
        }
    }

    fun refresh(){
        // Reset happens before the flag is set and before the launch, so the next request starts
        // from the reset key and its onSuccess replaces the list rather than appending.
        paginator.reset()
        this.refreshed = true
        viewModelScope.launch {
            // isNextPageLoading is forced to false so only the full-screen loading flag shows
            // during a refresh.
            state = state.copy(isLoading = true, isNextPageLoading = false)
            paginator.loadNextItems()
            state = state.copy(isLoading = false, isNextPageLoading = false)

        }
    }

    /**
     * Relies on the paginator and the endReached flag in State to stop requests after the last
     * page.
     */
    fun loadNextPage(){
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    fun updateFilter(filter: Filter) {

        // The filter must be stored first because onRequest reads state.selectedFilter when
        // refresh loads the first page.
        state = state.copy(selectedFilter = filter)
        refresh()
    }

    class Factory @Inject constructor(
        private val repository: ActivityStreamRepository,
        private val adfHelper: AdfUIHelper
        ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class throws IllegalArgumentException, which keeps the unchecked cast
            // below from returning the wrong type.
            require(modelClass == ActivityStreamViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return ActivityStreamViewModel(repository, adfHelper) as T
        }
    }
}
