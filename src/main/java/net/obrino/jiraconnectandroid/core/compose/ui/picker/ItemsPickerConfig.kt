/*
 * Base picker that loads items from a subclass-supplied Flow, filters them with a search field,
 * and tracks a single or multiple selection bounded by a cardinality range. initDialog is the
 * entry point: once per composition it seeds the selection and cardinality, shows the sheet, loads
 * items with an empty query, registers the done callback, and then renders Content with the latest
 * items. Items, selection and the loading flag live in MutableStateFlows that the composables
 * collect, so both background loads and taps drive recomposition. Typing goes through
 * onQueryChanged, which cancels the previous load job before starting another. Taps go through
 * onSelectionChanged, which confirms and dismisses on its own once the maximum is reached.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.sharp.KeyboardArrowDown
import androidx.compose.material.icons.sharp.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.obrino.jiraconnectandroid.core.compose.theme.highlight
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.InputFieldBorderless
import net.obrino.jiraconnectandroid.core.compose.ui.inputFieldColors
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BottomSheetConfirmationTopBar
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.SelectableIcon
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage

/**
 * A stateful picker config for selecting items from a dynamic data set.
 *
 * Handles selection behavior and display for single- or multi-select scenarios.
 * This is an abstract base class for concrete pickers.
 *
 * @param T The type of item being selected.
 */
abstract class ItemsPickerConfig<T> : PickerConfig<T>() {

    /** Optional header displayed above the selectable list */
    var headerMessage: String? = null

    /** Optional callback to determine whether a given item should be pre-selected */
    internal var initialSelectionAction: ((T) -> Boolean)? = null

    /** Indicates whether the dataset is currently being refreshed / loaded */
    protected val _loading = MutableStateFlow(false)
    /**
     * Read-only view of the loading flag: onQueryChanged raises it before launching a search and
     * lowers it after requestItems returns, and SearchWidget shows a spinner instead of the clear
     * icon while it is true.
     */
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /** Minimum number of selections required for confirmation (defaults to 0) */
    private var minimumCardinality: Int = 0

    /** Maximum number of selections allowed (defaults to 1, i.e., single select) */
    private var maximumCardinality: Int = 1

    /** Callback invoked when user confirms selection */
    private var onDone: ((List<T>) -> Unit)? = null

    /**
     * Backend data flow exposed to UI as [StateFlow].
     * Default value is an empty list.
     */
    val _flow: MutableStateFlow<List<T>> = MutableStateFlow(listOf())
    /**
     * requestItems replaces this list wholesale on every emission from getValues, and initDialog
     * collects it as Compose state to hand to Content as items.
     */
    val flow: StateFlow<List<T>> = _flow.asStateFlow()

    /** Internal holder for currently selected items */
    internal val _selectedItems = MutableStateFlow<List<T>>(listOf())
    /**
     * Content collects this to draw the summary and overlay, and isSelectionValid reads its
     * current size for the confirm button.
     */
    protected val selection: StateFlow<List<T>> = _selectedItems.asStateFlow()

    /** User input query state (used for searching/filtering values) */
    protected val _query: MutableStateFlow<String> = MutableStateFlow("")

    /** Internal reference to track the active search job, enabling cancellation on rapid updates */
    private var updateJob: Job? = null

    // ---------------------------------------------------------------------
    // Selection Handling
    // ---------------------------------------------------------------------

    /**
     * Handles selection logic when an item is tapped.
     * Supports both single-select and multi-select modes.
     */
    protected fun onSelectionChanged(item: T) {
        // In single-select mode a tap always replaces the selection with just that item, so
        // tapping the selected item again keeps it selected rather than clearing it.
        val selectedList = if (isMultiselect()) applySelection(item) else listOf(item)
        _selectedItems.value = selectedList

        // Auto-confirm when reaching the maximum number of selections
        if (selectedList.size >= maximumCardinality && maximumCardinality != -1) {
            // A maximum of -1 means unbounded, so this never fires in that case; with max 1, the
            // first tap yields size 1 >= 1 and the picker confirms and closes at once, and with
            // max 3 the third distinct pick does the same.
            onDone?.invoke(selectedList)
            dismiss()
        }
    }

    /**
     * Toggles selection for the given [item] in a multi-select list.
     * Adds or removes the item as appropriate.
     */
    private fun applySelection(item: T): List<T> {
        // The toggle works on a copy of the current list, so a new list instance is written back
        // to the StateFlow and observers see the change.
        val currentSelection = _selectedItems.value
        return if (currentSelection.contains(item)) {
            // remove drops only the first equal element, which matters only if the list already
            // holds duplicates.
            currentSelection.toMutableList().apply { remove(item) }  // Click to deselect
        } else {
            currentSelection.toMutableList().apply { add(item) }     // Otherwise, select
        }
    }

    /** Whether multi-select behavior is enabled based on max cardinality */
    protected fun isMultiselect() = maximumCardinality > 1 || maximumCardinality == -1

    /** True if current selection satisfies the configured minimum cardinality */
    protected fun isSelectionValid() = selection.value.size >= minimumCardinality

    /** Confirms selection and triggers the onDone callback */
    protected fun onDoneSelected() {
        // Only reports the selection; it does not close the picker, so the top bar's confirm
        // action calls dismiss right after this.
        onDone?.invoke(_selectedItems.value)
    }

    // ---------------------------------------------------------------------
    // Data Requesting
    // ---------------------------------------------------------------------

    /**
     * Fetches the values for the given [query] and collects them into [flow].
     */
    open suspend fun requestItems(query: String = "") {
        // Suspends until the returned Flow completes, so callers that clear the loading flag
        // afterwards do so only once every emission has been applied.
        val item = getValues(query)
        item.collect { value ->
            _flow.value = value

            // With no pre-select predicate the emission only updates the item list; return@collect
            // ends this emission's handling, not the collection.
            val preSelect = initialSelectionAction ?: return@collect

            val preselectedItems = value.filter(preSelect)
            // An emission with no matches leaves the existing selection untouched, while any match
            // replaces it entirely, including items picked before the reload.
            if (preselectedItems.isNotEmpty()) {
                _selectedItems.value = preselectedItems
            }
        }
    }

    // ---------------------------------------------------------------------
    // UI Lifecycle Hooks
    // ---------------------------------------------------------------------

    /** Called when the user types a new search query */
    protected open fun onQueryChanged(newQuery: String) {
        // Cancelling here also stops the initial load started by initDialog, because that job is
        // stored in the same field.
        updateJob?.cancel() // Cancel any in-flight updates
        // The flag is set before launching so the spinner appears immediately; a cancelled job
        // never reaches its emit(false), and the newer job clears the flag when it finishes.
        _loading.value = true

        updateJob = GlobalScope.launch {
            // The query is stored inside the job, so it changes only when the job actually starts,
            // before the items for it arrive.
            _query.value = newQuery
            requestItems(newQuery)
            _loading.emit(false)
        }
    }

    /** Hook to be overridden by subclasses to provide data for the given [query] */
    protected abstract suspend fun getValues(query: String): Flow<List<T>>

    /** Returns a display-friendly string representation of a given item. */
    protected abstract fun valueOf(value: T): String

    /** Empty override of [PickerConfig.Content]; the picker layout is the overload below. */
    @Composable
    override fun Content(initialData: T) { }

    /** Sets up the picker and shows its content */
    @Composable
    open fun initDialog(
        selection: List<T>,
        sheetState: SheetState,
        minSelection: Int?,
        maxSelection: Int?,
        header: String?,
        onOpenDialog: (DialogData) -> Unit,
        onDoneSelection: (List<T>) -> Unit
    ) {
        val values = flow.collectAsState()
        // This scope belongs to the composition, so the sheet animation launched with it is
        // cancelled when the picker leaves composition.
        val scope = rememberCoroutineScope()

        // Keyed on Unit, this runs once when initDialog enters composition; later changes to
        // selection or cardinality arguments are not reapplied.
        LaunchedEffect(Unit) {
            // Apply the initial state and load the items in the background
            updateJob = GlobalScope.launch {
                // Selection and cardinality are set before requestItems, so if
                // initialSelectionAction matches any loaded item, those matches override the
                // selection passed in.
                setInitialSelection(selection)
                setCardinality(minSelection, maxSelection)
                scope.launch { sheetState.show() }
                // The first load uses an empty query, the same one SearchWidget sends when its
                // field is cleared.
                requestItems()
            }

            // Register callback function: report selection on done action
            this@ItemsPickerConfig.onDoneSelection { onDoneSelection(it) }
        }

        // Reading values.value here makes every new item list recompose the layout with the latest
        // items.
        Content(
            title = header,
            initialSelection = selection.toImmutableList(),
            items = values.value,
        )
    }

    /** Default `getDialogData()` implementation; provides no dialog. */
    open fun getDialogData(
        schema: T?,
        dialogParams: DialogParams,
        dialogActionListener: (DefaultAction) -> Unit,
        onDone: (List<T>) -> Unit,
    ) : DialogData? {
        return null
    }

    // ---------------------------------------------------------------------
    // Composable UI Layout
    // ---------------------------------------------------------------------

    /** Picker layout: top bar, search field, selection summary and the list of items. */
    @Composable
    open fun Content(title: String?, initialSelection: ImmutableList<T>, items: List<T>) {
        // Collected once here and handed down, so the summary, overlay, highlight and list rows
        // all read the same selection snapshot.
        val playerSelection = selection.collectAsState()
        val expanded = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without a title no top bar is drawn; the confirm action reports the selection and
            // then dismisses, while the cancel action only dismisses, and isSelectionValid() is
            // passed in alongside them.
            title?.let { BottomSheetConfirmationTopBar(it, isSelectionValid(), { onDoneSelected(); dismiss() }, { dismiss() }) }

            SearchWidget()

            // The summary appears only in multi-select mode with something picked; otherwise
            // expanded is reset so the overlay closes once the selection empties.
            if (playerSelection.value.isNotEmpty() && isMultiselect()) {
                val text = playerSelection.value.map { valueOf(it) }
                SelectedItemsText(
                    text,
                    expanded.value,
                    remember(expanded) { { value: Boolean -> expanded.value = value } },
                    Modifier.padding(horizontal = 16.dp)
                )
            } else expanded.value = false

            DefaultDivider(Modifier.padding(top = 12.dp))

            headerMessage?.let {
                Text(it, modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp))

                DefaultDivider(Modifier.padding(top = 12.dp))
            }

            Box(modifier = Modifier) {
                // Declared before the list, yet drawn above it because its zIndex values (3 and 2)
                // exceed the list's default of 0 within this Box.
                SelectionItems(expanded.value, playerSelection.value)

                // Tint the list background while the selection overlay is open
                val highlight = MaterialTheme.colorScheme.highlight
                // The draw lambda is remembered against the State objects themselves and reads
                // their values at draw time, so toggling the overlay only repaints the background
                // instead of rebuilding the modifier.
                LazyColumn(
                    modifier = Modifier
                        .imePadding()
                        .drawWithCache(
                            remember<CacheDrawScope.() -> DrawResult>(expanded, playerSelection, highlight) {
                                {
                                    onDrawBehind {
                                        // The tint appears only while the overlay is open and
                                        // something is selected, matching the condition under
                                        // which SelectionItems draws rows.
                                        if (expanded.value && playerSelection.value.isNotEmpty()) {
                                            drawRect(highlight)
                                        }
                                    }
                                }
                            }
                        ),
                    content = ItemListContent(items, this@ItemsPickerConfig, playerSelection, expanded)
                )
            }

            // Leave some space at the bottom
            Spacer(Modifier
                .fillMaxWidth()
                .height(40.dp))
        }
    }

    // ---------------------------------------------------------------------
    // UI Components
    // ---------------------------------------------------------------------

    /** Text field and icons for filter */
    @Composable
    protected fun SearchWidget() {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.secondaryContainer.copy(alpha = .5f),
                    RoundedCornerShape(8.dp)
                )
        ) {
            val keyboardController = LocalSoftwareKeyboardController.current
            // The field keeps its own text state separate from _query, so it updates at once on
            // each keystroke while the search runs in the background.
            val textValue = remember { mutableStateOf("") }
            val isLoading by loading.collectAsState()

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Outlined.Search,
                    "Search",
                    modifier = Modifier.padding(start = 12.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The Done IME action only hides the keyboard; searching already happens on
                    // every text change.
                    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                    val keyboardActions = KeyboardActions(
                        onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
                            { keyboardController?.hide() }
                        }
                    )
                    InputFieldBorderless(
                        text = textValue.value,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                        hint = "Search",
                        false,
                        textSize = 16.sp,
                        1,
                        onTextChanged = { newValue ->
                            textValue.value = newValue
                            onQueryChanged(newValue)
                        },
                        colors = inputFieldColors(
                            MaterialTheme.colorScheme.onPrimaryContainer,
                            MaterialTheme.colorScheme.onPrimaryContainer,
                            placeholderColor = MaterialTheme.colorScheme.onSurface
                            ),
                        false,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.Center),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {

                        // With SpaceBetween, this 30dp spacer fills the start slot so the spinner
                        // or the clear icon is pushed to the end of the field.
                        Spacer(modifier = Modifier.size(30.dp))

                        if (isLoading) CircularProgressIndicator(Modifier
                            .padding(end = 4.dp)
                            .size(30.dp)
                            .align(Alignment.CenterVertically),
                            MaterialTheme.colorScheme.primary,
                            trackColor = MaterialTheme.colorScheme.inversePrimary
                        )
                        // Close Icon to clear the search field. Only appears when there is input and nothing is loading
                        if (textValue.value.isNotEmpty() && !isLoading)
                            Icon(
                                Icons.Default.Close,
                                "Cancel search",
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(24.dp)
                                    .align(Alignment.CenterVertically)
                                    .clickable {
                                        textValue.value = ""
                                        // Clearing re-queries with an empty string, reloading the
                                        // full unfiltered set just as the initial load did.
                                        onQueryChanged("")
                                    },
                                tint = MaterialTheme.colorScheme.onSurface
                            )
                    }
                }
            }
        }
    }

    /** Displays currently selected items with a toggle to expand them */
    @Composable
    protected fun SelectedItemsText(
        selectedItems: List<String>,
        expanded: Boolean,
        onExpandChangedListener: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // joinToString uses ", " by default, so ["Bug", "Task"] shows as "Bug, Task"; weight
            // 9f gives the text all width left after the arrow icon.
            Text(
                text = selectedItems.joinToString(),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .weight(9f),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp
                )
            )
            // The click lambda is remembered per expanded value, so it always sends the opposite
            // of the current state: a tap while collapsed sends true.
            Icon(
                if (expanded) Icons.Sharp.KeyboardArrowUp else Icons.Sharp.KeyboardArrowDown,
                contentDescription = if (expanded) "expanded" else "collapsed",
                modifier = Modifier.clickable(
                    onClick = remember(onExpandChangedListener, expanded) { { onExpandChangedListener(!expanded) } }
                ),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }

    /** Overlay showing selected values while dropdown is expanded */
    @Composable
    protected fun SelectionItems(expanded: Boolean, selectedItems: List<T>) {
        if (expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(3f)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                for (item in selectedItems) {
                    // Each picked item is drawn through the subclass row with selected = true,
                    // highlighted = false and compact = false.
                    ValueRow(item, true, false, false)
                }
            }
            // A 10% onBackground layer at zIndex 2, placed between the overlay column and the
            // list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(2f)
                    .background(MaterialTheme.colorScheme.onBackground.copy(alpha = .1f)),
                contentAlignment = Alignment.TopStart
            ) {
            }
        }
    }

    /** Item row UI component */
    @Composable
    abstract fun ValueRow(item: T, selected: Boolean, highlighted: Boolean, compact: Boolean)

    // ---------------------------------------------------------------------
    // Setters
    // ---------------------------------------------------------------------

    /** Assigns the callback for when user taps "Done" */
    fun onDoneSelection(action: (List<T>) -> Unit) {
        // initDialog calls this from its LaunchedEffect, replacing any callback set earlier.
        onDone = action
    }

    /** Sets the starting selection list */
    fun setInitialSelection(selection: List<T>) {
        // Replaces the selection outright; it does not check it against the cardinality range.
        _selectedItems.value = selection
    }

    /** Sets the callback that decides which loaded items are pre-selected */
    fun setInitialSelectionAction(action: (T) -> Boolean) {
        // Used by requestItems to pre-select matching items on each emission.
        initialSelectionAction = action
    }

    /** Sets allowed cardinality range for the picker */
    fun setCardinality(min: Int? = null, max: Int? = null) {
        // Null keeps the current bound: setCardinality(null, 3) raises the maximum from 1 to 3,
        // enabling multi-select, and leaves the minimum at 0.
        maximumCardinality = max ?: maximumCardinality
        minimumCardinality = min ?: minimumCardinality
    }

    internal companion object {
        /** The picked items and whether the selection overlay is open, as the list's rows read them. */
        fun <T> selectedItems(selection: State<List<T>>) = selection.value
        fun isExpanded(expanded: MutableState<Boolean>) = expanded.value
    }
}

/**
 * Standalone list row with an optional avatar, a label and, depending on the flags, either a
 * select indicator or a remove icon, followed by a divider; selection changes are reported through
 * onSelectionChanged.
 */
@Composable
fun DefaultPickerRow(
    avatarUrl: String?,
    label: String,
    selected: Boolean,
    onClickEnabled: Boolean,
    selectable: Boolean,
    isMultiselect: Boolean = false,
    onSelectionChanged: (Boolean) -> Unit
) {
    // The whole row reports the inverse of selected when tapped, and when onClickEnabled is false,
    // taps on the row do nothing.
    Row(modifier = Modifier.clickable(enabled = onClickEnabled, onClick = { onSelectionChanged(!selected) }), verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(18.dp))
        // Without an avatar URL, the label starts right after the 18dp leading spacer.
        if (avatarUrl != null) {
            Row(verticalAlignment = Alignment.Top) {
                UrlImage(avatarUrl, "repo avatar", modifier = Modifier.size(22.dp).clip(RoundedCornerShape(4.dp)))
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                        .weight(9f),
                    style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
                )
                // selectable takes precedence over isMultiselect; when both are false, the row
                // shows no trailing icon and the label fills the width.
                if (selectable) {
                    SelectableIcon(selected, modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                        .weight(1f)
                        .size(26.dp)
                        .align(Alignment.CenterVertically))
                } else if (isMultiselect) {
                    // The remove icon has its own click handler and always reports false, so it
                    // only deselects, regardless of the current state.
                    Icon(
                        painter = painterResource(R.drawable.ic_cancel),
                        contentDescription = "deselect",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                            .size(26.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .clickable(onClick = { onSelectionChanged(false) }),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
            DefaultDivider(Modifier)
        }
    }
}

@Composable
@Preview
private fun previewLight() {
    val config = DummyPickerConfig()
    // Pre-selects strings whose last character has an even code: "item2" ends in '2' (code 50) and
    // matches, while "item1" ends in '1' (code 49) and does not; only requestItems consults this
    // predicate.
    config.setInitialSelectionAction { it.last().code % 2 == 0 }
    FenbeNiaTheme(darkTheme = false) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            config.headerMessage = "some message"
            // Content is called directly with fixed strings and no load, so the predicate is never
            // applied and the selection stays empty.
            config.Content(title = "some name", persistentListOf(), listOf("item1", "item2", "item3", "item4"))
        }
    }
}

@Composable
@Preview
private fun previewDark() {
    val config = DummyPickerConfig()
    // Same predicate as the light preview; only the theme differs.
    config.setInitialSelectionAction { it.last().code % 2 == 0 }
    FenbeNiaTheme(darkTheme = true) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            config.headerMessage = "some message"
            config.Content("some name", persistentListOf(), listOf("item1", "item2", "item3", "item4"))
        }
    }
}
