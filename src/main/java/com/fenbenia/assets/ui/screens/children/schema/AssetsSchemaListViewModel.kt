/*
 * Loads the list of asset schemas for a workspace and exposes them, with loading and title values,
 * as one StateFlow for a Compose screen. start stores the workspace id and fetches once.
 * refreshSchema later forces a reload with that stored id, so start must run first for the id to
 * be set. Both paths go through getObjectSchemaList, which drives the loading flag and the schema
 * flow that state combines. A nested Factory builds this view model and two sibling list view
 * models from shared injected dependencies.
 */
package com.fenbenia.assets.ui.screens.children.schema

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenbenia.assets.R
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.screens.children.assetList.AssetsListViewModel
import com.fenbenia.assets.ui.screens.children.types.AssetTypesListViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.BaseComposeViewModel
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor
import retrofit2.HttpException

class AssetsSchemaListViewModel(
    private val assetsRepository: AssetsRepository,
) : BaseComposeViewModel() {

    /**
     * Snapshot the screen renders; it is built only inside the combine that produces state.
     */
    data class State(
        val schema: ImmutableList<AssetSchema>,
        val isLoading: Boolean,
        val title: String,
    )

    /**
     * Last id passed to start; it stays null until then, and refreshSchema reuses it.
     */
    private val _workspaceId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _schema: MutableStateFlow<List<AssetSchema>> = MutableStateFlow(emptyList())

    /**
     * Recombines whenever any of the three flows changes. WhileSubscribed with no timeout stops
     * collecting upstream as soon as the last subscriber leaves. Until the first combined value
     * arrives, subscribers see an empty list, not loading, and an empty title.
     */
    val state: StateFlow<State> =
        combine(_schema, isLoading, title) { schema, isLoading, title ->
            State(schema.toImmutableList(), isLoading, title)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = State(persistentListOf(), false, ""),
        )

    fun start(workspaceId: String?) {
        LogUtilities.log("starting Assets. isCloud = ${CoreApp.isCloud()}, workspaceId = $workspaceId")
        // The title and id are emitted before the fetch, so the stored id is already in place for
        // any later refresh.
        viewModelScope.launch {
            _title.emit(CoreApp.getString(R.string.assets))
            _workspaceId.emit(workspaceId)
            getObjectSchemaList(workspaceId)
        }
    }

    fun refreshSchema() {
        // Skips the request while a load is running, so refreshes do not overlap; the reload
        // passes force = true to the repository.
        if (_isLoading.value) return
        viewModelScope.launch {
            getObjectSchemaList(_workspaceId.value, true)
        }
    }

    private suspend fun getObjectSchemaList(workspaceId: String?, force: Boolean = false) {
        _isLoading.emit(true)
        // collect suspends until the repository flow completes, and each emitted result is handled
        // in turn.
        assetsRepository.getSchemaObjects(workspaceId, force).collect { result ->
            (result as? Result.Error)?.error.let { throwable ->
                // if HTTP Code is within 200..299 and the expected type is Unit, treat the response as a Success
                if ((throwable as? HttpException)?.code() in 200..299 && List::class.java == Unit::class.java) {
                    Result.success(Unit as List<AssetSchema>)
                        .also { _schema.emit(it.data) }
                }
            }
            // Only a success replaces the list; after an error the previously loaded schemas stay
            // in place.
            if (result is Result.Success) {
                _schema.emit(result.data)
            }
            result.handleError { throwable ->
                LogUtilities.logException("Error fetching assets Schema", throwable)
            }
            // Cleared after every emitted result, not only when the flow ends.
            _isLoading.emit(false)
        }
    }


    class Factory @Inject constructor(
        private val assetsRepository: AssetsRepository,
        private val qrCodeScannerInteractor: AssetsQrCodeScannerInteractor,
        private val assetsDetailsRepository: AssetDetailsRepository,
        private val scanner: BarcodeScannerInteractor,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Matches the exact requested class. Any other class throws, so callers must ask for
            // one of these three types.
            return when (modelClass) {
                AssetsSchemaListViewModel::class.java -> AssetsSchemaListViewModel(
                    assetsRepository = assetsRepository,
                )

                AssetTypesListViewModel::class.java -> AssetTypesListViewModel(
                    assetsRepository = assetsRepository,
                    qrCodeScannerInteractor = qrCodeScannerInteractor,
                    scanner = scanner
                )

                AssetsListViewModel::class.java -> AssetsListViewModel(
                    assetDetailsRepository = assetsDetailsRepository,
                )

                else -> throw IllegalArgumentException("Unknown Viewmodel $modelClass is being creating using AssetsSchemaListViewModel.Factory class.")
            } as T
        }

    }
}
