/*
 * Holds the app bar's state for screens. Title, menu resource, navigation icon and per-item menu
 * states live in state flows, while menu selections and content-update requests go through shared
 * flows as one-off events. Callers push values through the setter methods and the UI collects the
 * public read-only flows. Every setter launches a coroutine rather than emitting directly, so new
 * values appear only once the given scope runs it.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.appBar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class AppBarViewModel : ViewModel() {


    /**
     * Only setParams assigns this, inside its coroutine, so it can still hold the old value right
     * after setParams returns.
     */
    var hasOwnOptionsMenu: Boolean = false
        private set

    // ui states flows with one value only
    private val _title = mutableStateFlow<String?>(value = null)

    /**
     * Nulls are filtered out, so setTitle(null) leaves collectors showing the last non-null title.
     */
    val title: Flow<String> = _title.asStateFlow().filterNotNull()

    private val _menuRes: MutableStateFlow<Int?> = mutableStateFlow(value = null)

    val menuRes: StateFlow<Int?> = _menuRes.asStateFlow()

    private val _customMenuState = mutableStateFlow<Map<Int, MenuItemState>>(value = mapOf())

    val customMenuState: StateFlow<Map<Int, MenuItemState>> = _customMenuState.asStateFlow()

    // event flows
    private val _selectedMenuItem = mutableSharedFlow<Int?>()

    /**
     * With no replay, a selection emitted while nothing collects is dropped, and null ids never
     * reach collectors.
     */
    val selectedMenuItem: Flow<Int> = _selectedMenuItem.asSharedFlow().filterNotNull()

    private val _navigationIconType = mutableStateFlow<AppBar.NavigationType?>(value = null)

    val navigationIconType: StateFlow<AppBar.NavigationType?> = _navigationIconType.asStateFlow()

    private val _update = mutableSharedFlow<Unit>()

    val update: SharedFlow<Unit> = _update.asSharedFlow()


    fun setParams(scope: CoroutineScope, params: AppBarParameters){
        LogUtilities.log(" setting params for menu ${params}")
        scope.launch {
            // A null title keeps the previous one, but the menu and navigation icon below are
            // overwritten even with null.
            params.title?.let {
                _title.emit(value = it)
            }
            LogUtilities.log(" emitting menu ${params.menuActionItems}")
            hasOwnOptionsMenu = params.hasOwnOptionsMenu
            _menuRes.emit(value = params.menuActionItems)

            _navigationIconType.emit(value = params.navigationIconType)
        }

    }


    fun setNavigationIconType(type: AppBar.NavigationType?) {
        viewModelScope.launch {
            _navigationIconType.emit(type)
        }
    }


    fun onItemSelected(itemId: Int?) {
        viewModelScope.launch {
            _selectedMenuItem.emit(itemId)
        }

    }

    fun setCustomMenuItemState(uiScope: CoroutineScope, id: Int, menuItemState: MenuItemState) {

        // The map is copied when the method is called. Because StateFlow compares by equality,
        // setting an id to the state it already has notifies no collector.
        val map = _customMenuState.value.toMutableMap()
        uiScope.launch {

            map[id] = menuItemState
            _customMenuState.emit(value = map)
        }
    }

    fun setTitle(title: String?) {
        viewModelScope.launch {
            _title.emit(value = title)
        }
    }

    fun updateContent() {
        viewModelScope.launch {
            _update.emit(value = Unit)
        }
    }

    fun clearMenu() {
        viewModelScope.launch {
            _menuRes.emit(value = null)
        }
    }
}
