/*
 * Drives a picker screen from whichever Provider is currently held in a state flow, exposing its
 * items, title, done and close-search events as flows. The public methods each launch in
 * viewModelScope and forward to the current provider, doing nothing when none is set. initProvider
 * must run before the forwarding calls have any effect, and clear resets the held provider and
 * config to null. The flows switch to the new provider whenever it changes.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl

import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider

class PickerViewModel : BaseViewModel() {

    /**
     * Config set via [setConfig]: the request code handed to the current [Provider]
     * and an optional toolbar title used when the provider has no title of its own.
     */
    data class Config(val requestCode: String, val toolbarTitle: String? = null)

    private val _provider = MutableStateFlow<Provider<*>?>(null)

    /**
     * flatMapConcat finishes collecting one provider's doneEvent before it starts on the next
     * non-null provider.
     */
    val doneEvent = _provider.filterNotNull().flatMapConcat { it.doneEvent }
    private val _config = MutableStateFlow<Config?>(null)

    private val isCleared = MutableStateFlow(false)

    val closeSearch = _provider.filterNotNull().flatMapConcat { it.searchStateClose }

    private val providerTitle = _provider
        .filterNotNull()
        .flatMapLatest { it.title }

    private val configTitle = _config
        .mapNotNull { it?.toolbarTitle }

    /**
     * combine emits only once both sides have emitted, so a Config whose toolbarTitle is null
     * never unblocks this flow. A blank provider title such as "  " falls back to the config
     * title.
     */
    val titleText = combine(providerTitle, configTitle) { providerTitle, configTitle ->
        if (!providerTitle.isNullOrBlank()) {
            providerTitle
        } else {
            configTitle
        }
    }

    /**
     * A single-select provider (maxSelection 1) hides the done option, and so does having no
     * provider.
     */
    val isDoneOptionVisible = _provider.map { it != null && it.maxSelection > 1 }

    private val _items = _provider.flatMapLatest { it?.getGroups() ?: emptyFlow() }

    /**
     * While isCleared is true the list is forced empty. stateIn starts from an empty list.
     */
    val items = _items
        .combine(isCleared) { items, isCleared ->
            if (isCleared) {
                emptyList()
            } else {
                items
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    fun clear() {
        viewModelScope.launch {
            // Setting isCleared first empties items before the provider is cleared and dropped.
            isCleared.value = true
            _provider.value?.clear()
            _provider.emit(null)
            _config.emit(null)
        }
    }

    /**
     * Initializes this picker with the given itemsProvider.
     */
    fun initProvider(itemsProvider: Provider<*>) {
        viewModelScope.launch {
            // The provider gets the scope before it is emitted, so the flows derived from it start
            // only after setScope.
            itemsProvider.setScope(viewModelScope)
            isCleared.value = false
            _provider.emit(itemsProvider)
        }
    }


    fun update(force: Boolean) {
        viewModelScope.launch {
            withLoading {
                _provider.value?.update(force)
            }
        }
    }

    fun done() {
        viewModelScope.launch { _provider.value?.done() }
    }

    fun onSearchQueryChanged(query: String) {
        viewModelScope.launch {
            _provider.value?.changeQuery(query)
        }
    }

    fun setConfig(config: Config) {
        viewModelScope.launch {
            _config.emit(config)
            // The request code reaches only the provider current at this moment. A provider passed
            // to initProvider afterwards does not receive it here.
            _provider.value?.requestCode = config.requestCode
        }
    }

    /**
     * Returns false when no provider is set.
     */
    suspend fun onBackPressHandled() = _provider.value?.handleBackPressing() ?: false
}
