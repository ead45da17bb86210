/*
 * Keeps the state of an agile board screen: the signed-in account, the chosen board id and that
 * board's loaded configuration. loadData reads the stored account, points Fuel at it, then loads a
 * board or asks the UI to show a board picker through pickerSingleLiveEvent. startDataLoading
 * subscribes to the interactor's board config request and posts the result to configLiveData.
 * Search and filter panels are kept mutually exclusive through one-shot Event values. Pending
 * config requests are disposed when the ViewModel is cleared.
 */
package net.obrino.jiraconnectandroid.agile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.core.FuelManager
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.agile.AgileAccountLocalSource
import net.obrino.jiraconnectandroid.agile.entity.AgileAccount
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.interactor.AgileIssueInteractor
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.events.Event
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent
import net.obrino.jiraconnectandroid.core.events.postEvent
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

class AgileViewModel constructor(private val agileAccountLocalSource: AgileAccountLocalSource, private val interactor: AgileIssueInteractor) : ViewModel() {
    private var agileAcc: AgileAccount? = null
    val pickerSingleLiveEvent = SingleLiveEvent<Picker.Builder>()
    val boardChangeEvent by lazy { MutableLiveData<Event<Boolean>>() }
    val searchEvent: LiveData<Event<Boolean>> by lazy { MutableLiveData<Event<Boolean>>() }
    val filterEvent by lazy { MutableLiveData<Event<Boolean>>() }
    /**
     * Observer posts to filterEvent only when the value really changes, so setting false twice
     * emits a single event.
     */
    private var filterVisible: Boolean by Delegates.observable(false) { _, old, new ->
        if (new != old) {
            filterEvent.postValue(Event(new))
        }
    }

    val configLiveData = MutableLiveData<BoardConfig?>()
    var defaultBoard: Int? = null
    var activeSprintId: Identifier? = null

    /**
     * Runs before any account is known; setAgileAccount later replaces the socket factory set
     * here.
     */
    init {
        initSSL()
    }

    // Uses the platform's default certificate and host name checks for all Fuel requests
    private fun initSSL() {
        val mSslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        FuelManager.instance.socketFactory = mSslSocketFactory
        FuelManager.instance.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
    }

    fun loadData() {
        viewModelScope.launch {
            // Account must be applied first so the Fuel socket factory and base headers are in
            // place before any board request starts.
            setAgileAccount(agileAccountLocalSource.getAgileAccount())
            if (rapidViewId != null) {
                startDataLoading(rapidViewId)
            } else {
                LogUtilities.log("setting default dashbord: $defaultBoard")
                // With no current board and no default, the user must pick one; a default board is
                // used once and then cleared.
                if (defaultBoard == null) {
                    pickerSingleLiveEvent.postValue(interactor.getDashboardPicker())
                } else {
                    startDataLoading(defaultBoard)
                    defaultBoard = null
                }
            }
        }
    }

    fun updateBoard() {
        pickerSingleLiveEvent.postValue(interactor.getDashboardPicker(rapidViewId))
        // Clearing the id makes the next startDataLoading reload even the same board, since id !=
        // null always differs from null.
        rapidViewId = null
    }

    var rapidViewId: Int? = null

    private var cancelBoardConfig: (() -> Unit)? = null

    fun startDataLoading(id: Int?) {
        LogUtilities.log("Agile start loading data for dashboard $id")
        if (id != null) {
            // Example: config loaded for board 5, calling with 5 does nothing; calling with 7 sets
            // rapidViewId to 7 and starts a new request.
            if (configLiveData.value == null || id != rapidViewId) {
                rapidViewId = id
                val request = interactor.getBoardConfig(id)
                    .subscribe({ config: BoardConfig? -> configLiveData.postValue(config) }
                    ) { e1: Throwable -> LogUtilities.log("BOARD FAIL: " + e1.message) }
                val previous = cancelBoardConfig
                // Each new cancel lambda wraps the previous one, so a single invoke disposes every
                // request started so far.
                cancelBoardConfig = { previous?.invoke(); request.dispose() }
            }
        }
    }

    fun setAgileAccount(acc: AgileAccount?) {
        agileAcc = acc
        // Overrides the factory set in initSSL; with a null account, baseHeaders becomes null.
        val fac = SslUtil.test(acc?.url)
        FuelManager.instance.socketFactory = fac
        FuelManager.instance.baseHeaders = acc?.headers
    }

    fun changeSearchVisibility(visible: Boolean) {
        // Showing search closes filters; hiding search leaves filter state unchanged.
        if (visible) filterVisible = false
        (searchEvent as MutableLiveData<Event<Boolean>>).postEvent(visible)
    }

    fun changeFiltersVisibility() {
        filterVisible = !filterVisible
        // Opening filters posts a hidden-search event; closing them does not touch search.
        if ( filterVisible ) changeSearchVisibility(false)
    }

    override fun onCleared() {
        // Disposes all board config requests; nulling the field stops a second call from disposing
        // them again.
        cancelBoardConfig?.invoke()
        cancelBoardConfig = null
        super.onCleared()
    }

    class Factory @Inject constructor(
        private val agileAccountLocalSource: AgileAccountLocalSource, private val interactor: AgileIssueInteractor)
        : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException instead of a wrong
            // cast.
            require(modelClass == AgileViewModel::class.java)
            return AgileViewModel(agileAccountLocalSource, interactor) as T
        }
    }
}
