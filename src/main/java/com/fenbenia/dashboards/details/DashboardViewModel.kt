/*
 * Drives a dashboard details screen by loading the dashboard config and, after start, the
 * dashboard details, then turning each gadget into a renderer placed in weighted columns. Three
 * MutableStateFlows (config, gadgets, screen width) feed a single pipeline launched in init. That
 * pipeline matches each gadget to its config by title and computes its iframe URL and filter
 * value. It then builds renderers and groups them into columns sized by screen width and the
 * layout string. The only output is the Compose-observable state, which is replaced through copy
 * each time config, gadgets or width change.
 */
package com.fenbenia.dashboards.details

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.GadgetRenderersFactory
import com.fenbenia.dashboards.details.gadget.web.WebViewGadgetRenderer
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.correctBaseUrl
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardConfigData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardDetailsData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Built through Factory; every collector it starts runs on viewModelScope, so all of them stop
 * when the ViewModel is cleared.
 */
class DashboardViewModel(
    private val dashboardsRepository: DashboardsRepository,
    private val gadgetRenderersContainer: GadgetRenderersFactory
) : ViewModel() {
    /**
     * The whole value is swapped via copy rather than mutated, so Compose sees each change as a
     * new State.
     */
    var state: State by mutableStateOf(State())

    /**
     * Holds entries matched to gadgets by titleLabel; it stays empty until the repository emits a
     * Success.
     */
    private val _dashboardConfig: MutableStateFlow<List<DashboardConfigData>> =
        MutableStateFlow(emptyList())
    /**
     * Each successful details load replaces the whole list, which re-runs the gadget pipeline.
     */
    private val gadgets: MutableStateFlow<List<GadgetData>> = MutableStateFlow(emptyList())

    /**
     * Width starts at 0, so until setScreenWidth is called getMaxColumnsCount allows one column.
     */
    private val screenWidthDp: MutableStateFlow<Int> = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            // Both inputs are StateFlows with initial values, so combine emits at once with empty
            // lists; a gadget with no config of the same title gets a null computed URL.
            val gadgetFlow = combine(_dashboardConfig, gadgets){ config, gadgets ->
                with(gadgets) {
                    map { gadgetData ->
                        val gConfig = config.firstOrNull { it.titleLabel == gadgetData.title }
                        LogUtilities.log("GADGET config = $gConfig, data = $gadgetData, ")
                        // This mutates the incoming GadgetData objects in place rather than
                        // building new ones, so a later config is told apart by the computed URL.
                        gadgetData.apply {
                            gadgetComputedUrl = getGadgetUrlFromConfig(gConfig, gadgetData)
                            LogUtilities.log("GADGET ${this.title}; URL = ${this.gadgetUrl}")
                            // filterValue comes from the user pref named filterId and is null when
                            // that pref or the prefs list is absent.
                            this.filterValue =
                                this.userPrefs?.firstOrNull { it.name == "filterId" }?.value
                        }
                    }
                }
            }.distinctUntilChangedBy { list -> list.map { it to it.gadgetComputedUrl } }
            combine(gadgetFlow.map { mappedGadgets ->
                mappedGadgets.mapNotNull {
                    // mapNotNull drops gadgets for which the factory returns no renderer; each
                    // kept renderer receives the ViewModel scope before any data call.
                    gadgetRenderersContainer.getRendererForData(it)?.apply {
                        viewModelScope = this@DashboardViewModel.viewModelScope
                        // WebViewGadgetRenderer instances are not asked to updateData here; every
                        // other renderer is.
                        if (this !is WebViewGadgetRenderer) updateData()
                    }
                }
            }, screenWidthDp) { renderers, screenWidth ->
                val desiredColumnsCount =
                    if (renderers.isEmpty()) 0 else renderers.maxOf { it.columnIndex } + 1
                // Example: width 700 gives a max of 2, layout "AB" has length 2, desired is 3, so
                // min(2, min(2, 3)) = 2 columns.
                val totalColumns = getColumnsCount(
                    desiredColumnsCount,
                    getMaxColumnsCount(screenWidth),
                    state.screenConfig.layoutParam
                )

                // With 2 columns, a renderer at columnIndex 2 lands in column 1 below; columns
                // left without renderers are dropped, so the published list can be shorter than
                // totalColumns.
                LogUtilities.log("GadgetColumns applied width=$screenWidth, totalColumns = $totalColumns, desiredColumnsCount=$desiredColumnsCount" )

                // Renderers whose column index does not fit the available columns go into the last column
                (0 until totalColumns).map { colIndex ->
                    GadgetColumn(getWeight(colIndex, totalColumns, state.screenConfig.layoutParam), renderers.filter { it.columnIndex == colIndex || (colIndex == totalColumns - 1 && it.columnIndex > colIndex) })
                }.filter { it.renderers.isNotEmpty() }
            }.distinctUntilChanged().collect {
                LogUtilities.log("GadgetColumns Changed size = ${it.size}")
                // Only columns changes; title, error and the other fields are kept.
                state = state.copy(
                    columns = it.toImmutableList()
                )
            }
        }

        viewModelScope.launch {
            // This collector lives as long as the ViewModel; a Success replaces the config list,
            // which re-triggers URL computation for the current gadgets.
            dashboardsRepository.getDashboardConfig().collect { dashboardConfig ->
                if (dashboardConfig is Result.Error) {
                    val isWithinSuccessBounds =
                        (dashboardConfig.error as? retrofit2.HttpException)?.code()?.let { it in 200..299} ?: false
                    if (isWithinSuccessBounds && List::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST") val unitData = Unit as List<DashboardConfigData>
                        @Suppress("UNCHECKED_CAST") val result =
                            Result.success(unitData)
                        _dashboardConfig.value = result.data
                    }
                }
                if (dashboardConfig is Result.Success) {
                    _dashboardConfig.value = dashboardConfig.data
                }
            }
        }
    }

    /**
     * Breakpoints: 0–579 gives 1, 580–1019 gives 2; anything else, including negative widths,
     * falls to the else branch and gives 3.
     */
    internal fun getMaxColumnsCount(screenWidth: Int): Int = when (screenWidth) {
        in 0..579 -> 1
        in 580..1019 -> 2
        else -> 3
    }

    /**
     * Examples: a single column gets 10; "AB" with 2 columns gives 6.6 and 3.3 and "BA" the
     * reverse; any other layout splits 10 evenly, e.g. about 3.33 each for 3 columns.
     */
    internal fun getWeight(
        colIndex: Int,
        totalColumns: Int,
        layoutParam: String?
    ): Float {
        if (totalColumns == 1) return 10f
        if (layoutParam == "AB") {
            return if (colIndex == 0) 6.6f else 3.3f
        }
        if (layoutParam == "BA") {
            return if (colIndex == 0) 3.3f else 6.6f
        }
        return 10f / totalColumns
    }

    /**
     * The layout string's length caps the count and null counts as 1, so a dashboard without a
     * layout shows one column whatever the width.
     */
    internal fun getColumnsCount(
        desiredColumnsCount: Int,
        maxColumnsCount: Int,
        layoutParam: String?
    ) = minOf(
        maxColumnsCount, minOf(layoutParam?.length ?: 1, desiredColumnsCount)
    )

    /**
     * The id is stored even when null, but a null id returns before any load, so columns keep
     * their previous value.
     */
    fun start(dashboardsId: String?) {
        LogUtilities.log("dashboardsId = $dashboardsId")
        state = state.copy(
            dashboardsId = dashboardsId
        )
        if (dashboardsId == null) {
            return
        }
        viewModelScope.launch {
            dashboardsRepository.getDashboardDetails(dashboardsId).collect { dashboardDetails ->
                if (dashboardDetails is Result.Error) {
                    val isWithinSuccessBounds =
                        (dashboardDetails.error as? retrofit2.HttpException)?.code()?.let { it in 200..299} ?: false
                    if (isWithinSuccessBounds && DashboardDetailsData::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST") val unitData = Unit as DashboardDetailsData
                        @Suppress("UNCHECKED_CAST") val result =
                            Result.success(unitData)
                        state = state.copy(
                            title = result.data.title,
                            screenConfig = ScreenConfig(layoutParam = result.data.layout)
                        )
                        gadgets.emit(result.data.gadgets)
                    }
                }
                // Title and layout are written before gadgets are emitted, so the column pipeline
                // reads the new layoutParam when it recomputes.
                if (dashboardDetails is Result.Success) {
                    state = state.copy(
                        title = dashboardDetails.data.title,
                        screenConfig = ScreenConfig(layoutParam = dashboardDetails.data.layout)
                    )
                    gadgets.emit(dashboardDetails.data.gadgets)
                }
                // Errors that are not HTTP responses with a 2xx code put a readable message into
                // state.error.
                if (dashboardDetails is Result.Error) {
                    val isWithinSuccessBounds =
                        (dashboardDetails.error as? retrofit2.HttpException)?.code()?.let { it in 200..299} ?: false
                    if (!isWithinSuccessBounds) {
                        state = state.copy(
                            error = dashboardDetails.error?.getHttpErrorMessage()
                        )
                    }
                }
            }
        }
    }

    /**
     * Produces base URL plus plugins/servlet/gadgets/ifr with query parameters: up_<name> for each
     * user pref, mid for the gadget id and url for the spec location; returns null when there is
     * no config or the base URL cannot be parsed.
     */
    internal fun getGadgetUrlFromConfig(
        config: DashboardConfigData?,
        gadgetData: GadgetData
    ): String? {
        val specUrl = config?.specUri ?: return null
        // When userPrefs is null the whole chain is null, so the URL is built with no query
        // parameters at all, not even mid or url.
        val prefs = gadgetData.userPrefs?.map {
            "up_${it.name}" to it.value
        }?.addItem("mid" to gadgetData.id)?.addItem("url" to "${
            CoreApp.baseUrl.correctBaseUrl()
        }/${
            specUrl
        }"
        )

        var httpBuilder = CoreApp.baseUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addEncodedPathSegments("plugins/servlet/gadgets/ifr")
        // OkHttp encodes each name and value, so pref values with spaces or ampersands do not
        // break the query string.
        prefs?.forEach {
            httpBuilder = httpBuilder?.addQueryParameter(it.first, it.second)
        }
        return httpBuilder?.build()?.toUrl()?.toString()
    }

    /**
     * MutableStateFlow ignores a value equal to the current one, so repeated calls with the same
     * width do not recompute the columns.
     */
    fun setScreenWidth(screenWidth: Int) {
        LogUtilities.log("GadgetColumns screenWidth = $screenWidth")
        viewModelScope.launch {
            screenWidthDp.emit(screenWidth)
        }
    }

    /**
     * Supplies the injected repository and renderer factory, since the ViewModel has no
     * no-argument constructor.
     */
    class Factory @Inject constructor(
        private val dashboardsRepository: DashboardsRepository,
        private val gadgetRenderersContainer: GadgetRenderersFactory
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Asking this factory for any other ViewModel class throws IllegalArgumentException
            // before the cast.
            require(modelClass == DashboardViewModel::class.java)
            return DashboardViewModel(dashboardsRepository, gadgetRenderersContainer) as T
        }
    }

    /**
     * weight is the share from getWeight that the column takes in the screen's row.
     */
    data class GadgetColumn(
        val weight: Float,
        val renderers: List<GadgetRenderer>
    )

    /**
     * columns is an ImmutableList so Compose can treat the state as stable.
     */
    data class State(
        val isLoading: Boolean = false,
        val title: String? = null,
        val dashboardsId: String? = null,
        val error: String? = null,
        val columns: ImmutableList<GadgetColumn> = persistentListOf(),
        val screenConfig: ScreenConfig = ScreenConfig(),
        val urls: List<String> = emptyList()
    )

    /**
     * layoutParam holds the dashboard's layout string, whose length caps the column count and
     * whose "AB"/"BA" values set the column weights.
     */
    data class ScreenConfig(
        val colCount: Int = 1,
        val layoutParam: String? = null
    )
}
