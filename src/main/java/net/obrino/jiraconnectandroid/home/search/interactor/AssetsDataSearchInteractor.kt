/*
 * Runs asset searches through the repository, publishes each successful result list on the assets
 * flow, and turns a result list into list rows under a header. updateData keeps the last query in
 * a private state flow, so a call with the same text does nothing. It suspends until its launched
 * collection ends. combineSection does not touch that state and works only on its arguments.
 */
package net.obrino.jiraconnectandroid.home.search.interactor

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.home.search.list.AssetListItem
import retrofit2.HttpException

class AssetsDataSearchInteractor @Inject constructor(
    private val assetsRepository: AssetsRepository
) {

    /**
     * Handle of the collection started by the latest updateData call, cancelled before a new one
     * is launched.
     */
    private var job: Job? = null

    private val _assets = MutableStateFlow<List<AssetInfo>>(emptyList())
    private val _query = MutableStateFlow<String?>(null)
    val assets: Flow<List<AssetInfo>> = _assets.asStateFlow()

    suspend fun updateData(query: String) {
        // The query is recorded before the search runs and cleared again if that search fails or is
        // cancelled, so only a repeat of a running or successful query returns early.
        if (query == _query.value) return
        _query.emit(query)

        // coroutineScope makes updateData suspend until the launched collection ends, so the
        // search runs in the caller's coroutine.
        coroutineScope {
            job?.cancel()
            job = launch {
                assetsRepository.searchAssetsInfo(query, 10).collect { wrapper ->
                    if (wrapper is Result.Error) {
                        // compareAndSet clears the stored query only while it still holds this
                        // query, so a newer query recorded meanwhile is kept.
                        _query.compareAndSet(query, null)
                        // An HTTP error carrying a 2xx status is not reported as a failure
                        val code = (wrapper.error as? HttpException)?.code()
                        if (code == null || code !in 200..299) {
                            LogUtilities.log(
                                "Assets Search failed. query: $query. Reason=${wrapper.error?.getHttpErrorMessage()}"
                            )
                        }
                    }
                    if (wrapper is Result.Success) {
                        // Each success replaces the whole published list rather than adding to it.
                        _assets.emit(wrapper.data)
                    }
                }
            }
            // A non-null cause means the job was cancelled or threw, so the query is forgotten and
            // the same text can be searched again.
            job?.invokeOnCompletion { cause ->
                if (cause != null) _query.compareAndSet(query, null)
            }
        }
    }

    fun combineSection(assets: List<AssetInfo>, headerText: String, onClickAction: (AssetInfo) -> Unit): List<Group> {
        // An empty result yields no header row either, so the whole section is left out.
        if (assets.isEmpty()) return listOf()
        val items = assets.map {
            AssetListItem(assetInfo = it, onClick = onClickAction)
        }
        return items.addItem(HeaderListItem(text = headerText), 0)
    }
}
