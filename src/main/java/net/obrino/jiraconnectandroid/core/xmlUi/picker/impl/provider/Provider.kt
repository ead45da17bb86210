/*
 * Exposes a picker's items, search query and selection as flows for a Groupie list. getGroups
 * combines the raw selection, the subclass's item flow and the search query into groups, each
 * flagged selected if it is in the raw set or the committed selection. onSelectionChanged edits
 * the raw set, and selectedItems passes it on only when it is full or confirmed by done().
 * doneEvent then copies that set into selection. pickerScope must be set through setScope before
 * it is read.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

import com.xwray.groupie.Group
import com.xwray.groupie.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.removeItem
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

abstract class Provider<T : Any> {
    open var selection: List<T> = emptyList()
    open var maxSelection: Int = 1
    /**
     * The default emits one empty list, so getGroups yields no groups until a subclass overrides
     * this.
     */
    open suspend fun getItemsFlow(): Flow<List<T>> = flowOf(emptyList())
    var requestCode: String = ""

    open suspend fun update(force: Boolean = false) {
        delay(100)
    }

    lateinit var pickerScope: CoroutineScope
        protected set

    /**
     * Assigned on each getGroups emission, so reading it before the groups flow has emitted
     * throws.
     */
    protected lateinit var _items: List<T>

    protected val _title = MutableStateFlow<String?>(null)

    /**
     * The title shown on top of the picker
     */
    open val title: Flow<String?> = _title

    open suspend fun handleBackPressing(): Boolean {
        return false
    }

    open suspend fun getGroups(): Flow<List<Group>> {
        return combine(_rawSelectedItems, getItemsFlow(), searchQuery) { selectedItems, items, q ->
            _items = items
            // An empty query keeps every item; otherwise isItemValid decides, and its default
            // keeps all.
            items.filter { q.isEmpty() || isItemValid(q, it)}.map { item ->
                val selected = selectedItems.contains(item) || selection.contains(item)
                convertToGroup(item, selected)
            }
        }
    }

    protected open suspend fun convertToGroup(item: T, selected: Boolean): Group {
        return Section() // empty default group, subclasses provide the real one
    }

    val _rawSelectedItems = MutableStateFlow<Set<T>>(emptySet())

    private val isDoneActionSelected = MutableStateFlow(false)
    val searchStateClose = MutableSharedFlow<Unit>()


    val selectedItems: Flow<Set<T>> = combine(_rawSelectedItems, isDoneActionSelected) { items, done ->
        // emit only a non-empty selection that is either full or confirmed via "done"
        if (((items.size == maxSelection) || done) && items.isNotEmpty()) {
            return@combine items
        }
        null
    }.filterNotNull()

    open fun done() {
        // A done() on an empty selection is ignored, so an empty set never passes the filter
        // above.
        if (_rawSelectedItems.value.isNotEmpty()) {
            searchQuery.value = ""
            isDoneActionSelected.value = true
        }
    }

    /**
     * map is lazy, so selection only updates while something collects doneEvent.
     */
    val doneEvent: Flow<Unit> = selectedItems.map {
        selection = it.toList()
        LogUtilities.log("Picker ${_title.value} selection done. requestCode=$requestCode, result = $it")
    }

    fun setTitle(value: String?) {
        _title.value = value
    }

    /**
     * Search query entered by the user
     */
    protected val searchQuery = MutableStateFlow("")

    open suspend fun changeQuery(it: String) {
        searchQuery.value = it
    }

    open fun setScope(coroutineScope: CoroutineScope) {
        this.pickerScope = coroutineScope
    }

    open fun onSelectionChanged(item: T, isSelected: Boolean) {
        // keeps the raw selection state in sync with the selected or unselected item
        if (isSelected) {
            _rawSelectedItems.value = _rawSelectedItems.value.addItem(item)
        } else {
            _rawSelectedItems.value = _rawSelectedItems.value.removeItem(item)
        }
    }

    open fun clear() {
        _rawSelectedItems.value = emptySet()
        // Resetting the flag means the next selection again needs a full count or another done().
        setDoneSelected(false)
    }

    fun setDoneSelected(value: Boolean) {
        this.isDoneActionSelected.value = value
    }

    open fun isItemValid(query: String, it: T) : Boolean {
        return true
    }
}
