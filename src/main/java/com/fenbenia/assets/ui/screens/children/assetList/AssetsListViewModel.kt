/*
 * A view model that loads assets either for a selected asset type or from barcode scan data. It
 * publishes them, together with the loading flag, title, search query and search-toolbar flag, as
 * a single State flow. start and startSearchFromBarcodeValue choose the source, and getAssets
 * reads _barcodeData first, falls back to _selectedType, and writes repository results into
 * _assets. Each getAssets call cancels the previous updateJob before launching a new one, and
 * clear resets all the input flows.
 */
package com.fenbenia.assets.ui.screens.children.assetList

import androidx.lifecycle.viewModelScope
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import net.obrino.jiraconnectandroid.core.compose.BaseComposeViewModel
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.responseOrNull
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class AssetsListViewModel(
    private val assetDetailsRepository: AssetDetailsRepository,
) : BaseComposeViewModel() {

    data class State(
        val assets: ImmutableList<Asset>,
        val isLoading: Boolean,
        val title: String,
        val searchQuery: String,
        val isSearchActive: Boolean
    ) {
        /**
         * Reports only the item count, so printing the state does not dump every asset.
         */
        override fun toString() = "AssetList state title=$title isLoading=$isLoading, " +
                "searchQuery=$searchQuery, itemsCount=${assets.size}"
    }

    /**
     * Data from the barcode scanner
     */
    data class BarcodeData(
        val assetSchema: AssetSchema?,
        val barcodeValue: String,
        val assetTypeAttributes: List<AssetTypeAttribute> = emptyList(),
        // If enabled, the query is searched in the schema and in the attributes of the found assets
        // If disabled, the barcode value is searched in the given asset type attributes
        val advancedMode: Boolean = false,
    )

    /**
     * Settings for the screen (e.g. search toolbar active or not)
     */
    data class ScreenConfiguration(val isSearchActive: Boolean = false)

    data class CreateNavigationData(
        val assetTypeId: String?,
        val workspaceId: String?,
        val assetSchemaId: String?
    )

    /**
     * Holds the running load coroutine; getAssets cancels it before starting another, so an older
     * query stops loading once a newer one begins.
     */
    private var updateJob: Job? = null

    private val _selectedType: MutableStateFlow<AssetType?> = MutableStateFlow(null)
    internal val _assets: MutableStateFlow<List<Asset>> = MutableStateFlow(listOf())
    internal val _barcodeData: MutableStateFlow<BarcodeData?> = MutableStateFlow(null)
    private val searchQuery = MutableStateFlow("")
    private val screenConfig = MutableStateFlow(ScreenConfiguration())

    /**
     * Any change in one of the five flows rebuilds State. WhileSubscribed stops collecting them
     * when the UI has no collectors, and until the first combined value the state is empty and not
     * loading.
     */
    val state: StateFlow<State> = combine(
        _assets, isLoading, title, searchQuery, screenConfig
    ) { assets, isLoading, title, searchQuery, screenConfig ->
        State(assets.toImmutableList(), isLoading, title, searchQuery, screenConfig.isSearchActive)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialValue = State(
        persistentListOf(), false, "", "", false))

    /**
     * Start for a selected AssetType
     */
    fun start(type: AssetType) {
        // This job only sets title and type; getAssets then stores its own launched job in
        // updateJob.
        updateJob = viewModelScope.launch {
            _title.emit(type.name)
            _selectedType.emit(type)

            getAssets()
        }
    }

    /**
     * Start search from a barcode value
     */
    fun startSearchFromBarcodeValue(barcodeData: BarcodeData?) {
        viewModelScope.launch {
            _barcodeData.emit(barcodeData)
            val assetSchema = barcodeData?.assetSchema
            // Attributes are fetched first only when there is both barcode data and a schema. With
            // null barcode data, _barcodeData is cleared and the list falls back to the selected
            // type.
            if (barcodeData != null && assetSchema != null) {
                fetchAssetsFromBarcodeDataForCloud(assetSchema.workspaceId ?: "", assetSchema.id ?: "", barcodeData)
            } else {
                getAssets()
            }
        }
    }

    /**
     * Load the attributes of the schema and search the barcode with them
     */
    private suspend fun fetchAssetsFromBarcodeDataForCloud(
        workspaceId: String,
        schemaId: String,
        barcodeData: BarcodeData
    ) {
        // Collection lasts as long as the repository flow emits. Each distinct successful result
        // re-emits the barcode data with those attributes and refreshes, and non-success results
        // are ignored.
        assetDetailsRepository
            .getAssetTypeAttributesFromSchema(workspaceId, schemaId)
            .distinctUntilChanged()
            .collect { result ->
                if (result is Result.Success) {
                    _barcodeData.emit(barcodeData.copy(assetTypeAttributes = result.data))
                    refresh()
                }
            }
    }

    /**
     * Refresh the list
     */
    fun refresh() {
        // A refresh requested while a load is running is dropped, not queued.
        if (!_isLoading.value) {
            // Forces a reload but keeps the current search text.
            getAssets(true, query = searchQuery.value)
        }
    }

    /**
     * Search query changed - get assets for the new query
     */
    fun changeQuery(newQuery: String) {
        searchQuery.value = newQuery
        // Every query change cancels the previous load through getAssets.
        getAssets(false, query = newQuery)
    }

    /**
     * Reset this screen
     */
    fun clear() {
        viewModelScope.launch {
            _title.emit("")
            _selectedType.emit(null)
            _assets.emit(listOf())
            _barcodeData.emit(null)

            searchQuery.emit("")
            screenConfig.emit(ScreenConfiguration())
        }
    }

    internal fun getAssets(force: Boolean = false, query: String = "") {
        if (updateJob?.isActive == true) {
            updateJob?.cancel()
        }

        updateJob = viewModelScope.launch {
            _isLoading.emit(true)

            // AssetsByBarcodeValue...
            val barcodeData = _barcodeData.value
            // Barcode data takes precedence over the selected type.
            if (barcodeData != null) {
                LogUtilities.log("getAssetsFromBarcode data=$barcodeData")
                getAssetsFromBarcode(barcodeData, query, force)
            } else {
                // AssetsByAssetType...
                val type = _selectedType.value
                // Without a selected type, both ids become empty strings.
                val workspaceId = type?.workspaceId ?: ""
                val objectSchemaId = type?.id ?: ""

                assetDetailsRepository.getAssets(workspaceId, objectSchemaId, query, force)
                    .collect { result ->
                        if (result is Result.Success && type == _selectedType.value) {
                            _assets.emit(result.data)
                        }
                        _isLoading.emit(false)
                    }
            }
        }
    }

    /**
     * Search assets from barcode data
     */
    private suspend fun getAssetsFromBarcode(barcodeData: BarcodeData, query: String, force: Boolean) {
        // Advanced mode searches with the typed query, not barcodeValue.
        if (barcodeData.advancedMode) {
            // Advanced search based on a barcode
            val barcodeValue = query
            val objectSchemaId = barcodeData.assetSchema?.id ?: ""

            // Search by asset schema
            var safeAssets = assetDetailsRepository.searchAssets(objectSchemaId, barcodeValue)
                .responseOrNull() ?: emptyList()
            // Search by asset attributes
            val objectKeys = safeAssets.map { it.objectKey }
            // The attribute search receives the object keys found by the schema search.
            val safeAssetsAttributes = assetDetailsRepository
                .searchAssetsByAttributes(objectSchemaId, barcodeValue, objectKeys)
                .responseOrNull() ?: emptyList()

            // The lists are concatenated without removing duplicates, and a failed search
            // contributes an empty list.
            safeAssets = safeAssets + safeAssetsAttributes
            _assets.emit(safeAssets)
            _isLoading.emit(false)
        } else {
            val workspaceId = barcodeData.assetSchema?.workspaceId ?: ""
            // Searches the barcode value against the attributes stored by
            // fetchAssetsFromBarcodeDataForCloud.
            assetDetailsRepository.getAssets(workspaceId,
                barcodeData.barcodeValue,
                barcodeData.assetTypeAttributes, query, force)
                .collect { result ->
                    if (result is Result.Success && barcodeData == _barcodeData.value) {
                        _assets.emit(result.data)
                    }
                    _isLoading.emit(false)
                }
        }
    }

    /**
     * Navigate Add/Edit asset with type and schema id
     */
    fun getCreateNavigationData(): CreateNavigationData {
        // The selected type's ids win, and the barcode schema supplies the workspace and schema
        // ids only when no type is set. assetTypeId comes only from the type, so it is null in
        // barcode mode.
        return CreateNavigationData(
            assetTypeId = _selectedType.value?.id,
            workspaceId = _selectedType.value?.workspaceId
                ?: _barcodeData.value?.assetSchema?.workspaceId,
            assetSchemaId = _selectedType.value?.objectSchemaId
                ?: _barcodeData.value?.assetSchema?.id
        )
    }

    /**
     * Hide search toolbar
     */
    fun closeSearch() {
        viewModelScope.launch {
            // Only turns the search toolbar off, leaving the query and list unchanged.
            screenConfig.emit(ScreenConfiguration(false))
        }
    }
}
