package net.obrino.jiraconnectandroid.jiraconnect.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.correctBaseUrl
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardConfigData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardDetailsData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.UserPrefsFieldData
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.HttpException

class DashboardsViewModel(
    internal val dashboardsRepository: DashboardsRepository,
    private val issueKeyUrlDecoder: UrlPathDecoder,
) : ViewModel() {

    private val _dashboardID = MutableStateFlow<String?>(null)
    val dashboardId = _dashboardID.asStateFlow()

    private val _dashboardName = MutableStateFlow<String?>(null)
    val dashboardName = _dashboardName.asStateFlow()

    /**
     * The flow has no replay or buffer. If nothing is collecting when emit runs, the destination
     * is lost.
     */
    internal val _navigationAction = MutableSharedFlow<Destination>()
    val navigationAction = _navigationAction.asSharedFlow()

    internal val _dashboardConfig = MutableStateFlow<List<DashboardConfigData>>(emptyList())

    init {
        viewModelScope.launch {
            dashboardsRepository.getDashboardConfig().collect(object : FlowCollector<Result<List<DashboardConfigData>>> {
                override suspend fun emit(result: Result<List<DashboardConfigData>>) {
                    if (result is Result.Error) {
                        (result.error as? HttpException)?.code()?.let { errorCode: Int ->
                            if (errorCode in 200..299 && List::class.java == Unit::class.java) {
                                // Suppress non-parseable response (content of dashboard config request) error
                                // Just handle it as a successful but empty result
                                val successEmptyResult = Result.success(Unit as List<DashboardConfigData>)
                                _dashboardConfig.emit(successEmptyResult.data)
                            }
                        }
                    }
                    // Only a success replaces the config. Other errors keep the previous value,
                    // which starts empty.
                    if (result is Result.Success) {
                        _dashboardConfig.emit(result.data)
                    }
                }
            })
        }
    }

    // Step 1: get dashboard details
    private val _dashboardDetails: Flow<DashboardDetailsData?> = _dashboardID
        .filterNotNull() // Filter out nulls to prevent making an API call with a null dashboardId
        .flatMapLatest { id: String ->
            // When the dashboardId changes, fetch the new dashboard's details
            viewModelScope.async {
                // flatMapLatest cancels the block for the previous id when a new id arrives, so
                // details from a stale dashboard are not emitted.
                dashboardsRepository.getDashboardDetails(id)
            }.await()
        }.map { result: Result<DashboardDetailsData> ->
            // Extract the data from the successful result
            (result as? Result.Success)?.data
        }


    // Step 2: process (match with config and filter) data from the route
    // that will be presented inline or displayed in the WebView
    val gadgets: StateFlow<List<GadgetData>> =
        combine(_dashboardConfig, _dashboardDetails) { config: List<DashboardConfigData>, details: DashboardDetailsData? ->
            (details?.gadgets)?.map { gadgetData: GadgetData ->
                val matchingGadgetConfig: DashboardConfigData? = config.firstOrNull {
                    // Gadgets are matched to config by exact title. With duplicate titles the
                    // first config wins. With no match the URL is null, so only gadgets with
                    // inline HTML survive.
                    gadgetData.title == it.titleLabel
                }
                LogUtilities.log("GADGET config = ${matchingGadgetConfig}, data = $gadgetData, ")

                // This writes into the shared GadgetData object, and every re-run of combine
                // overwrites it. A gadget with neither a computed URL nor inline HTML is dropped
                // by the filter below.
                gadgetData.gadgetComputedUrl = getGadgetUrlFromConfig(matchingGadgetConfig, gadgetData)
                // This is null when no userPref is named filterId.
                gadgetData.filterValue = gadgetData.userPrefs?.firstOrNull { it.name == "filterId" }?.value
                gadgetData
            }?.filter { gadgetData: GadgetData ->
                !gadgetData.gadgetComputedUrl.isNullOrBlank() || !gadgetData.inlineHtml.isNullOrBlank()
            } ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())





    sealed class Destination {
        data class IssueDetails(val issueKey: String) : Destination()
        data class IssueSearch(val filter: IssueFilter) : Destination()
    }


    /**
     * Given a gadget and its matching config (with the specUri),
     * return a complete URL to request the gadget information from the Jira server.
     */
    private fun getGadgetUrlFromConfig(config: DashboardConfigData?, gadgetData: GadgetData): String? {
        // Without a config or specUri this returns null. If the gadget has no userPrefs, only the
        // mid and url parameters are added.
        config?.specUri?.let { specUri: String ->
            val params: List<Pair<String, String>>? = (gadgetData.userPrefs?.map { userPref: UserPrefsFieldData ->
                Pair("up_${userPref.name}", userPref.value)
            } ?: emptyList())
                ?.addItem(Pair("mid", gadgetData.id))
                ?.addItem(Pair("url", "${CoreApp.baseUrl.correctBaseUrl()}/${specUri}"))

            // If baseUrl does not parse, the builder is null and the result is null.
            val httpUrlBuilder = CoreApp.baseUrl.toHttpUrlOrNull()?.newBuilder()
                ?.addEncodedPathSegments("plugins/servlet/gadgets/ifr")
            // addQueryParameter percent-encodes each value, so the nested url parameter survives
            // intact. For example, userPref filterId=10000 becomes up_filterId=10000.
            params?.forEach { pair: Pair<String, String> ->
                httpUrlBuilder?.addQueryParameter(pair.first, pair.second)
            }
            return httpUrlBuilder?.build()?.toUrl()?.toString()
        }
        return null
    }

    /**
     * The two launches are not ordered, so observers may briefly see the new id with the old name.
     * Because StateFlow skips equal values, selecting the same dashboard id again does not refetch
     * its details.
     */
    fun setDashboard(value: DashboardData) {
        viewModelScope.launch {
            _dashboardID.emit(value.id)
        }
        viewModelScope.launch {
            _dashboardName.emit(value.name)
        }
    }

    /**
     * Parse the URL to determine if there is meaning encoded in the URL that the App can handle.
     * If so, return true.
     * If not, return false, so the calling code can treat the URL as a normal URL and load it in the WebView.
     */
    fun handleUrlRedirection(url: String?): Boolean {
        LogUtilities.log("Dashboard redirection: handleUrlRedirection url =" + url)
        // An issue key takes precedence over JQL. True is returned before the launched emit has
        // run.
        url?.let { issueKeyUrlDecoder.getIssueKeyFromUrl(it) }?.let { issueKey ->
            viewModelScope.launch {
                LogUtilities.log("Dashboard redirection: IssueKey (" + issueKey +") found")
                _navigationAction.emit(Destination.IssueDetails(issueKey))
            }
            return true
        } ?: run {
            // I did not find an issue key
            // Try finding a JQL
            url?.let { issueKeyUrlDecoder.getJqlFromUrl(it) }?.let { jql: String ->
                LogUtilities.log("Dashboard redirection: jql found. jql= " + jql)
                viewModelScope.launch {
                    _navigationAction.emit(Destination.IssueSearch(IssueFilter(id = -1, jql = jql)))
                }
                return true
            }
        }
        // This line is reached when the URL is null or neither decoder finds anything.
        LogUtilities.log("ERROR: jql not found in URL= " + url)
        return false
    }


    class Factory @Inject constructor(
        private val dashboardsRepository: DashboardsRepository,
        private val issueKeyUrlDecoder: UrlPathDecoder,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other model class throws IllegalArgumentException.
            require(modelClass == DashboardsViewModel::class.java)
            return DashboardsViewModel(
                dashboardsRepository,
                issueKeyUrlDecoder
            ) as T
        }
    }
}
