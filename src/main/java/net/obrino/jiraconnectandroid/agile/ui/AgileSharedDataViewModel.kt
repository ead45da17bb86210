/*
 * Holds the board selection shared across agile screens. setData publishes the allowed board ids
 * and selects the first one. The board picker is then limited to those ids and preselects the
 * current board. repository must be assigned before the picker requests its items.
 */
package net.obrino.jiraconnectandroid.agile.ui

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

class AgileSharedDataViewModel: ViewModel() {
    var activeSprintId: Identifier? = null

    lateinit var repository: AgileRepository

    private val _rapidViewIds: MutableStateFlow<List<String>> = MutableStateFlow(listOf())

    /**
     * This is true only when more than one board id is allowed. For example, two ids enable
     * selection, while one id or none disables it.
     */
    val isBoardSelectionEnabled: Flow<Boolean> = _rapidViewIds.map { it.size > 1 }

    private val _rapidViewId: MutableStateFlow<Int?> = MutableStateFlow(null)
    val rapidViewId: StateFlow<Int?> = _rapidViewId.asStateFlow()

    /**
     * The filter compares picker keys as strings, so the ids given to setData must match the keys
     * of the items from getRapidViews.
     */
    fun getBoardPicker(): Picker.Builder {
        return Picker.Builder()
            .maxSelection(1)
            .selection(if (rapidViewId.value != null) mutableListOf(rapidViewId.value.toString()) else null)
            .toolbarTitle(R.string.agile_boards)
            .requestItemsAction { _, _, _ ->
                repository.getRapidViews()
            }
            .filter { pickable, _ -> _rapidViewIds.value.contains(pickable.key) }
    }

    fun setData(uiScope: CoroutineScope, rapidViewIds: List<String>) {
        uiScope.launch {
            _rapidViewIds.emit(rapidViewIds)
            // The id list is emitted first, then the selection. An empty list sets the selection
            // to null, and ids must be numeric strings for toInt.
            _rapidViewId.emit(rapidViewIds.firstOrNull()?.toInt())
        }
    }

    fun clear() {

    }
}
