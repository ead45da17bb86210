/*
 * Loads the asset types of a chosen schema, arranges them into a parent–child tree, and exposes
 * that tree with a loading flag and title as one StateFlow for a Compose screen. start must be
 * called first: it stores the schema and title, then fetches, and refresh and clear build on that
 * stored schema. Each fetch cancels the one before it, so only the latest collector writes nodes.
 * Scanned or typed text is turned into either an asset-details target or a list search scoped to
 * the selected schema.
 */
package com.fenbenia.assets.ui.screens.children.types

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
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
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor
import retrofit2.HttpException

class AssetTypesListViewModel(
    private val assetsRepository: AssetsRepository,
    private val qrCodeScannerInteractor: AssetsQrCodeScannerInteractor,
    private val scanner: BarcodeScannerInteractor,
) : BaseComposeViewModel() {

    /**
     * Read by the fetch coroutine and by barcode handling, so it must be set before either runs.
     */
    private val _selectedSchema = MutableStateFlow<AssetSchema?>(null)
    private val _assetTypeNodes = MutableStateFlow<List<AssetTypeNode>>(value = listOf())
    /**
     * Holds the running fetch so a newer fetch or clear can cancel it.
     */
    private var fetchJob: Job? = null


    /**
     * Until the combined flows emit, subscribers see an empty, non-loading state with an empty
     * title; the upstream stops once the last subscriber leaves.
     */
    val state: StateFlow<State> =
        combine(_assetTypeNodes, isLoading, title) { nodes, isLoading, title ->
            State(
                nodeTypes = nodes.toImmutableList(),
                isLoading = isLoading,
                title = title,
                scanner = scanner,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            State(persistentListOf(), isLoading = false, title = "", scanner = scanner),
        )

    /**
     * The schema is emitted before getAssetTypes because the fetch coroutine reads
     * _selectedSchema.value when it starts.
     */
    fun start(schema: AssetSchema) {
        viewModelScope.launch {
            _title.emit(schema.name)
            _selectedSchema.emit(schema)
            getAssetTypes()
        }
    }

    /**
     * Skipped while a fetch is loading, so repeated pulls don't cancel and restart it; passes
     * isRefresh to the repository.
     */
    fun refresh() {
        if (!_isLoading.value) {
            viewModelScope.launch { getAssetTypes(isRefresh = true) }
        }
    }

    /**
     * The fetch is cancelled first, so an in-flight collect can't write nodes back after the
     * reset.
     */
    fun clear() {
        fetchJob?.cancel()
        viewModelScope.launch {
            _isLoading.emit(false)
            _title.emit("")
            _selectedSchema.emit(null)
            _assetTypeNodes.emit(listOf())
        }
    }

    private fun getAssetTypes(isRefresh: Boolean = false) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val schema = _selectedSchema.value
            // With no schema selected, both ids fall back to empty strings.
            val schemaId = schema?.id ?: ""
            val workspaceId = schema?.workspaceId ?: ""

            _isLoading.emit(true)
            assetsRepository
                .getAssetTypes(workspaceId, schemaId, isRefresh)
                .collect { result ->
                    if (result is Result.Error) {
                        val code = (result.error as? HttpException)?.code()?.takeIf { it in 200..299 }
                        // A successful empty-body response only counts when the expected data type is Unit
                        if (code != null && List::class == Unit::class) {
                            _assetTypeNodes.emit(group(Result.success(Unit as List<AssetType>).data))
                        }
                    }

                    if (result is Result.Success) _assetTypeNodes.emit(group(result.data))

                    result.handleError("something went wrong") {
                        LogUtilities.logException("Error fetching asset types of schema $schema", it)
                    }
                    // Loading is cleared after every emitted result, not only the last.
                    _isLoading.emit(false)
                }
        }
    }

    /**
     * Recursively picks items whose parent id matches, starting from null at level 0; for A (no
     * parent), B (parent A), C (parent B) it yields A at level 0 holding B at level 1 holding C at
     * level 2. Items whose parent id is non-null but absent from the list are never reached.
     */
    private fun group(
        list: List<AssetType>,
        parentId: String? = null,
        parentLevel: Int = 0,
    ): List<AssetTypeNode> = list
        .filter { it.parentObjectTypeId == parentId }
        .map { item ->
            AssetTypeNode(
                level = parentLevel,
                core = item,
                children = group(list, parentId = item.id, parentLevel = parentLevel + 1),
            )
        }

    /**
     * Interprets a scanned barcode or QR code value.
     *
     * @param barcodeValue: Scanned barcode value
     */
    private fun getAssetIdFromBarcodeData(barcodeValue: String) =
        qrCodeScannerInteractor.parseScanningResult(barcodeValue)

    /**
     * Parsing is tried only on cloud; a parsed result gives AssetDetails, preferring the selected
     * schema's workspace id over the scanned one, otherwise the raw value becomes an AssetList
     * search.
     */
    fun handleBarcodeScanning(value: String): BarcodeScannerResult {
        var assetResult: AssetsQrCodeScannerInteractor.AssetScannerResult? = null
        if (CoreApp.isCloud()) assetResult = getAssetIdFromBarcodeData(value)

        val schema = _selectedSchema.value
        return if (assetResult != null) {
            BarcodeScannerResult.AssetDetails(
                schema?.workspaceId ?: assetResult.workspaceId,
                assetResult.assetId
            )
        }
        else
            BarcodeScannerResult.AssetList(
                schema,
                value,
            )
    }

    /**
     * Reuses scanning with an empty value, which gives an AssetList with an empty search unless
     * the parser returns a result for it.
     */
    fun onSearchSelected(): BarcodeScannerResult = handleBarcodeScanning("")

    sealed class BarcodeScannerResult {
        data class AssetDetails(val workspaceId: String?, val assetId: String?) : BarcodeScannerResult()
        data class AssetList(
            val assetSchema: AssetSchema?,
            val searchValue: String,
        ) : BarcodeScannerResult()
    }

    /**
     * hasChildren is fixed at construction; expanded is declared in the body, so it is excluded
     * from equals, hashCode and copy, and a copy starts collapsed.
     */
    data class AssetTypeNode(val level: Int, val core: AssetType, val children: List<AssetTypeNode>) {
        val hasChildren = children.isNotEmpty()
        var expanded = false
    }

    /**
     * showCounters and isSearchEnabled are read from CoreApp.isCloud() at each construction and
     * always take opposite values.
     */
    data class State(
        val nodeTypes: ImmutableList<AssetTypeNode>,
        val showCounters: Boolean = CoreApp.isCloud(),
        val isLoading: Boolean,
        val isSearchEnabled: Boolean = !CoreApp.isCloud(),
        val title: String,
        val scanner: BarcodeScannerInteractor? = null,
    )
}
