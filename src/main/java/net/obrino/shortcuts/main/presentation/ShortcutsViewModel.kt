/*
 * Backs the shortcuts screen. It loads the user's shortcuts and the default tiles through
 * ShortcutsInteractor and turns them into list-item flows, redrawing the list whenever the
 * shortcuts, edit mode, first-load flag or selection change. In edit mode, rows are selected by
 * shortcut plus index, and rename or delete first emits a Confirmation. The matching
 * onRenameConfirmed or onDeleteConfirmed then updates _shortcuts locally, posts the whole list and
 * forces a reload. Reordering works on draggedData, which swapItems changes in place and
 * commitDragChanges posts. Navigation to other screens loads the target activity classes by name
 * and passes their arguments in bundles.
 */
package net.obrino.shortcuts.main.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.config.DebugPreferenceType
import net.obrino.jiraconnectandroid.core.config.DebugPreferencesHelper
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.onSuccess
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig
import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepository
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutActivity
import net.obrino.shortcuts.main.ShortcutsInteractor
import net.obrino.shortcuts.main.entity.defaultTiles.Tile
import net.obrino.shortcuts.main.entity.shortcuts.CreateShortcutDefault
import net.obrino.shortcuts.main.entity.shortcuts.Dashboard
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut
import net.obrino.shortcuts.main.presentation.list.ShortcutsListItem
import net.obrino.shortcuts.main.presentation.list.TileListItem
import retrofit2.HttpException
import timber.log.Timber

class ShortcutsViewModel internal constructor(
		private val shortcutsInteractor: ShortcutsInteractor,
		private val resourceManager: ResourceManager,
		private val accountRepository: CoreAccountRepository,
		private val issueTypeRepository: IssueTypeRepository,
		private val assetsQrCodeScannerInteractor: AssetsQrCodeScannerInteractor,
		private val debugPreferencesHelper: DebugPreferencesHelper
) : BaseViewModel() {

	/**
	 * Working copy for drag reordering, changed in place by swapItems. While it is null, swaps do
	 * nothing and commitDragChanges posts nothing.
	 */
	internal var draggedData: MutableList<Shortcut>? = null

	/**
	 * Written asynchronously by updateShortcuts. It stays false until the account lookup finishes,
	 * and also when there is no account.
	 */
	private var isCloud = false

	private val _isEditModeEnabled = MutableStateFlow(false)
	val isEditModeEnabled: StateFlow<Boolean> = _isEditModeEnabled.asStateFlow()

	internal val _shortcuts = MutableStateFlow<List<Shortcut>>(emptyList())

	/**
	 * Keyed by shortcut and index, so two equal shortcuts at different positions are selected
	 * separately.
	 */
	private val _selectedShorcuts = MutableStateFlow<Set<ShortcutWithPosition>>(emptySet())
	/**
	 * Rename needs exactly one selected item; a count of 0 or 2 makes it unavailable.
	 */
	val selectionData: Flow<SelectionData> = _selectedShorcuts.map { selection ->
		SelectionData(count = selection.size, isRenameAvailable = selection.size == 1)
	}

	internal val firstLoading = MutableStateFlow(true)
	internal var issueTypes = listOf<IssueType>()

	/**
	 * The selection is listed as a source even though its value is unused, so every toggle
	 * rebuilds the items and recomputes their isSelected flags.
	 */
	val items: Flow<List<ShortcutsListItem>> = combine(
			_shortcuts,
			_isEditModeEnabled,
			firstLoading,
			_selectedShorcuts
	) { shortcuts, isEditModeEnabled, firstLoading, _ ->
		// Once loading is done without any shortcuts, offer the default "create shortcut" entry
		if (shortcuts.isEmpty() && !firstLoading) {
			// Built with the default isSelectionEnabled of false, so the placeholder never shows
			// as selectable.
			listOf(CreateShortcutDefault()).toListItems()
		} else {
			shortcuts.toListItems(isEditModeEnabled)
		}
	}

	internal val _defaultTiles = MutableStateFlow<List<Tile>>(emptyList())
	val defaultTiles: Flow<List<TileListItem>> = _defaultTiles.map { tiles ->
		tiles.map { tile -> convertToListItem(tile) }
	}

	internal val _loading = MutableStateFlow(false)
	val loading: StateFlow<Boolean> = _loading.asStateFlow()

	private val _confirmation = MutableSharedFlow<Confirmation>()
	val confirmation: SharedFlow<Confirmation> = _confirmation.asSharedFlow()

	/**
	 * Dragging is allowed only in edit mode, and only while no load is running.
	 */
	val isDragEnabled: Flow<Boolean> = combine(loading, isEditModeEnabled) { loading, editMode ->
		!loading && editMode
	}

	/**
	 * Starts the tile collection and a non-forced shortcut load as soon as the view model is
	 * created.
	 */
	init {
		initDefaultTiles()
		updateShortcuts(false)
	}

	private fun initDefaultTiles() {
		viewModelScope.launch {
			shortcutsInteractor.getDefaultTilesFlow().collect { tiles -> _defaultTiles.emit(tiles) }
		}
	}

	/**
	 * Launches three independent coroutines with no ordering between them, so isCloud may still be
	 * false when issue types or shortcuts arrive. _loading is set to true here, but this method
	 * never clears it.
	 */
	private fun updateShortcuts(forceUpdate: Boolean) {
		viewModelScope.launch {
			val account = accountRepository.getCoreLastAccount()
			isCloud = account?.isCloud == true
		}

		viewModelScope.launch {
			issueTypeRepository
					.getIssueTypes()
					.collect(UpdateShortcutsCollector(this@ShortcutsViewModel))
		}
		viewModelScope.launch {
			_loading.emit(true)
			shortcutsInteractor
					.getShortcuts(forceUpdate)
					.collect(ShortcutsCollector(this@ShortcutsViewModel))
		}
	}

	private suspend fun List<Shortcut>.toListItems(isSelectionEnabled: Boolean = false): List<ShortcutsListItem> =
			mapIndexed { index, shortcut -> convertToListItem(shortcut, isSelectionEnabled, index) }

	private suspend fun convertToListItem(item: Shortcut, isSelectionEnabled: Boolean, position: Int): ShortcutsListItem {
		// Matches on both equality and position, the same key that changeSelection stores.
		val isSelected = _selectedShorcuts.value.any { it.shortcut == item && position == it.position }
		// The click and selection callbacks capture this row's index, so any later toggle refers
		// to the same position.
		return ShortcutsListItem(
				data = item,
				isSelectionEnabled = isSelectionEnabled,
				isSelected = isSelected,
				onClick = ShortcutClickAction(isSelectionEnabled, this, position),
				onSelectionChanged = { shortcut -> changeSelection(shortcut, position) }
		)
	}

	internal fun convertToListItem(tile: Tile): TileListItem {
		return TileListItem(
				data = tile,
				onClick = TileClickAction(tile, this)
		)
	}

	internal fun navigateToDashboard(shortcut: Dashboard) {
		// The legacy dashboard screen is used when either of the two debug preferences is enabled;
		// otherwise the newer dashboards activity opens.
		if (
			debugPreferencesHelper.isPreferenceEnabled(DebugPreferenceType.DashboardLegacy) ||
			debugPreferencesHelper.isPreferenceEnabled(DebugPreferenceType.DashboardLegacyFromShortcuts)
		) {
			navigateTo(
					Destination.Activity(
							clazz = Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity"),
							bundle = bundleOf(
									"destination_type" to "dashboards",
									"dashboardId" to shortcut.dashboard.id
							)
					)
			)
		} else {
			navigateTo(
					Destination.Activity(
							clazz = Class.forName("com.fenbenia.dashboards.DashboardsActivity"),
							bundle = bundleOf("dashboardId" to shortcut.dashboard.id)
					)
			)
		}
	}

	internal fun navigateToActivityStream(config: ActivityStreamConfig) {
		// Depends on isCloud and issueTypes, both filled asynchronously. If called before they
		// load, the filters are built from false and an empty list.
		val filters = config.toFilters(isCloud, issueTypes)
		LogUtilities.log("navigate too activityStream shortcut. filter=$filters")

		navigateTo(
				Destination.Activity(
						clazz = Class.forName("net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity"),
						bundle = Bundle().apply {
							putParcelableArrayList("activitystream_filter", filters)
						}
				)
		)
	}

	/**
	 * bundleOf cannot take an arbitrary Parcelable, so the filter is added afterwards with
	 * putParcelable.
	 */
	internal fun navigateToIssueSearch(filter: Parcelable) {
		navigateTo(
				Destination.Activity(
						clazz = Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity"),
						bundle = bundleOf("destination_type" to "issueSearch")
								.apply { putParcelable("filter", filter) }
				)
		)
	}

	internal fun navigateToScanQrCode() {
		navigateTo(Destination.ActivityResult(QrCodeScannerActivity::class.java))
	}

	internal fun navigateToCreateIssue() {
		navigateTo(Destination.Activity(
			clazz = Class.forName("net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity")
		))
	}

	/**
	 * Toggles one row. For example, calling it for shortcut A at position 2 adds (A, 2), and a
	 * second call removes it; removal works because ShortcutWithPosition is a data class and
	 * compares by value.
	 */
	internal fun changeSelection(shortcut: Shortcut, position: Int) {
		val isAdding = _selectedShorcuts.value.none { it.shortcut == shortcut && position == it.position }
		Timber.d("shortcut onSelectionChanged $isAdding, $shortcut")
		val newSet = _selectedShorcuts.value.toMutableSet()
		if (isAdding) {
			newSet.add(ShortcutWithPosition(shortcut, position))
		} else {
			newSet.remove(ShortcutWithPosition(shortcut, position))
		}
		viewModelScope.launch { _selectedShorcuts.emit(newSet) }
	}

	fun onEditActionClicked() {
		viewModelScope.launch {
			// Edit mode is never entered while the list is empty.
			if (_shortcuts.value.isNotEmpty()) {
				_isEditModeEnabled.emit(true)
			}
		}
	}

	fun swapItems(from: Int, to: Int) {
		// Both indices must be inside draggedData, or Collections.swap throws
		// IndexOutOfBoundsException.
		draggedData?.let { Collections.swap(it, from, to) }
	}

	fun commitDragChanges() {
		viewModelScope.launch {
			// List equality compares elements in order, so the list is posted only when the drag
			// actually changed the order.
			if (draggedData != _shortcuts.value) {
				draggedData?.let { postShortcuts(it) }
			}
		}
	}

	/**
	 * The local list is always emitted and a forced reload is always started, whatever the post
	 * result. The result is returned so callers can chain success handlers.
	 */
	private suspend fun postShortcuts(shortcuts: List<Shortcut>): Result<Unit> {
		val result = shortcutsInteractor.postShortcuts(shortcuts)

		if (result is Result.Error) {
			// A 2xx HTTP error still counts as success
			val isHttpSuccess = (result.error as? HttpException)?.code() in 200..299
			if (!isHttpSuccess) {
				handleError(result)
			}
		}

		_shortcuts.emit(shortcuts)
		updateShortcuts(true)

		return result
	}


	/**
	 * Forces a reload instead of the cached load done at start-up.
	 */
	fun update() = updateShortcuts(true)

	/**
	 * Leaving edit mode also clears the selection, so no stale selection survives into the next
	 * edit session.
	 */
	fun onCancelSelection() {
		viewModelScope.launch {
			_isEditModeEnabled.emit(false)
			_selectedShorcuts.emit(emptySet())
		}
	}

	fun onRenameActionSelected() {
		if (_selectedShorcuts.value.isEmpty()) return

		viewModelScope.launch {
			_confirmation.emit(
					Confirmation.Rename(
							message = resourceManager.getString(R.string.rename_confirmation_message),
							name = _selectedShorcuts.value.first().shortcut.name
					)
			)
		}
	}

	fun onDeleteActionSelected() {
		if (_selectedShorcuts.value.isEmpty()) return

		viewModelScope.launch {
			_confirmation.emit(
					Confirmation.Delete(message = resourceManager.getString(R.string.delete_confirmation_message))
			)
		}
	}

	fun onRenameConfirmed(name: String) {
		viewModelScope.launch {
			// Requires a non-empty selection, or first() throws NoSuchElementException. It is
			// meant to follow the Rename confirmation.
			val shortcutToRename = _selectedShorcuts.value.first()

			// Only the element at the selected index is replaced; an equal shortcut at another
			// index keeps its name.
			val newShortcuts = _shortcuts.value.mapIndexed { index, shortcut ->
				if (shortcutToRename.shortcut == shortcut && shortcutToRename.position == index) {
					shortcutToRename.shortcut.copyShortcut(name)
				} else {
					shortcut
				}
			}

			// Emitted before the post, so the new name shows at once.
			_shortcuts.emit(newShortcuts)

			// The selection and edit mode are cleared only through these success callbacks.
			postShortcuts(newShortcuts)
					.onSuccess { onCancelSelection() }
					.onHttpSuccess { onCancelSelection() }
		}
	}

	fun onDeleteConfirmed() {
		// The selection and list are read before launching, so the filter uses the state at the
		// moment of confirmation.
		val items = _selectedShorcuts.value
		// For example, shortcuts [A, B, A] with selection {(A, 2)} give [A, B]; the A at index 0
		// stays.
		val newShortcuts = _shortcuts.value.filterIndexed { index, shortcut ->
			items.none { it.shortcut == shortcut && it.position == index }
		}

		viewModelScope.launch {
			_shortcuts.emit(newShortcuts)

			postShortcuts(newShortcuts)
					.onSuccess { onCancelSelection() }
					.onHttpSuccess { onCancelSelection() }
		}

	}

	fun onCreateActionClicked() {
		navigateTo(Destination.ActivityResult(CreateShortcutActivity::class.java))
	}

	fun onSearchActionClicked() {
		navigateTo(
				Destination.Activity(
						clazz = Class.forName("net.obrino.jiraconnectandroid.home.search.SearchActivity")
				)
		)
	}

	fun handleResult(result: ActivityResult) {
		// Null when the result has no intent, no "result" extra, or the parser returns null.
		val qrCodeResult = result.data?.getStringExtra("result")?.let { assetsQrCodeScannerInteractor.parseScanningResult(it) }
		// A parsed QR code opens the asset screen. Any other result, such as one from the
		// create-shortcut screen, triggers a forced reload.
		if (qrCodeResult != null) {
			// navigate to asset
			navigateTo(Destination.Activity(
				clazz = Class.forName("com.fenbenia.assets.AssetsActivity"),
				bundle = bundleOf(
					"workspaceId" to qrCodeResult.workspaceId,
					"assetId" to qrCodeResult.assetId
				)
			))
		} else {
			// fallback
			update()
		}
	}

	/**
	 * Sent through a MutableSharedFlow with no replay, so an event emitted while nothing collects
	 * is dropped.
	 */
	sealed class Confirmation {
		data class Delete(val message: String) : Confirmation()
		data class Rename(val message: String, val name: String) : Confirmation()
	}

	class Factory @Inject constructor(
			private val shortcutsInteractor: ShortcutsInteractor,
			private val resourceManager: ResourceManager,
			private val accountRepository: CoreAccountRepository,
			private val issueTypeRepository: IssueTypeRepository,
			private val assetsQrCodeScannerInteractor: AssetsQrCodeScannerInteractor,
			private val debugPreferencesHelper: DebugPreferencesHelper
	) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// Any other class fails with IllegalArgumentException, so this factory builds only
			// this view model.
			require(modelClass == ShortcutsViewModel::class.java)
			@Suppress("UNCHECKED_CAST")
			return ShortcutsViewModel(
					shortcutsInteractor,
					resourceManager,
					accountRepository,
					issueTypeRepository,
					assetsQrCodeScannerInteractor,
					debugPreferencesHelper
			) as T
		}
	}

	data class SelectionData(val count: Int, val isRenameAvailable: Boolean)

	/**
	 * Selection key; the position separates duplicates that are equal as shortcuts.
	 */
	data class ShortcutWithPosition(val shortcut: Shortcut, val position: Int)
}
