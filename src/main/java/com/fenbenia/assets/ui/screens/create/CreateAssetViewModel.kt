/*
 * Drives a screen that either edits an existing asset or creates a new one, and publishes a
 * Compose-observed State whose items list is rebuilt whenever the schema, type, attributes, type
 * attributes or validation flag change. Per-attribute UI handlers write user edits into
 * _assetAttributes, while startEditing or startCreation picks the mode and starts loading; until
 * one of them runs, the mode defaults to editing with no asset. save sends the collected values to
 * editAsset or createAsset depending on that mode and calls the dismiss listener on success. The
 * picker configs and every handler built here share viewModelScope.
 */
package com.fenbenia.assets.ui.screens.create

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandlersInteractor
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import com.fenbenia.assets.ui.screens.create.dialog.AssetSchemaPickerConfig
import com.fenbenia.assets.ui.screens.create.dialog.AssetTypePickerConfig
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.replaceOrAdd
import net.obrino.jiraconnectandroid.core.compose.handleError
import net.obrino.jiraconnectandroid.core.network.utils.onSuccess
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class CreateAssetViewModel(
	private val attributeHandlersInteractor: AttributeHandlersInteractor,
	private val assetDetailsRepository: AssetDetailsRepository,
	internal val assetsRepository: AssetsRepository,
	internal val assetSchemaPickerConfig: AssetSchemaPickerConfig,
	internal val assetTypePickerConfig: AssetTypePickerConfig,
) : ViewModel() {
	/**
	 * Ids passed in when creation starts, and any of them may be null; ids that reach getAssetType
	 * or getValues as null are sent to the repository as empty strings.
	 */
	data class CreateNavigationData(
		val assetTypeId: String?,
		val workspaceId: String?,
		val assetSchemaId: String?,
	)

	/**
	 * One row of the screen: CustomItem rows are schema or type pickers, and
	 * AssetTypeValuesWithHandler rows edit one attribute through its handler.
	 */
	sealed interface ScreenItem {
		val isRequired: Boolean

		sealed interface CustomItem : ScreenItem {
			val key: String
			val title: String

			fun isValid(): Boolean

			fun isEmpty(): Boolean
		}

		data class AssetTypeItem(
			val type: AssetType?,
			val pickerConfig: AssetTypePickerConfig,
			private val isValid: Boolean,
		) : CustomItem {
			override val isRequired: Boolean = true
			/**
			 * Falls back to the literal "assetType" so a key exists before a type is picked; a
			 * picked type with id "12" gives key "12".
			 */
			override val key: String
				get() = type?.id ?: "assetType"
			override val title = "Object type"

			/**
			 * Returns the flag passed in at construction, not a check of type, so whoever builds
			 * the item decides validity.
			 */
			override fun isValid(): Boolean = isValid

			override fun isEmpty(): Boolean = type == null
		}

		data class AssetTypeValuesWithHandler(
			val assetTypeAttribute: AssetTypeAttribute,
			val values: List<AssetValue>,
			val handler: AttributeUIHandler,
		) : ScreenItem {
			/**
			 * Follows the type attribute, unlike the picker rows, which are always required.
			 */
			override val isRequired: Boolean
				get() = assetTypeAttribute.isRequired
		}

		data class AssetSchemaItem(
			val schema: AssetSchema?,
			val pickerConfig: AssetSchemaPickerConfig,
			private val isValid: Boolean,
		) : CustomItem {
			override val isRequired: Boolean = true

			override fun isValid(): Boolean = isValid

			override val key: String
				get() = schema?.id ?: "schema"

			override fun isEmpty(): Boolean = schema == null

			override val title: String = "Schema"
		}
	}

	data class State(
		val isLoading: Boolean = false,
		val title: String = "",
		val errorMessage: String? = null,
		val items: ImmutableList<ScreenItem> = persistentListOf(),
	)

	/**
	 * Every update below goes through copy, so fields that are not named keep their current
	 * values.
	 */
	var state: State by mutableStateOf(State())

	private var onDismissListener: (() -> Unit)? = null

	internal val _asset = MutableStateFlow<Asset?>(null)
	internal val _assetSchema = MutableStateFlow<AssetSchema?>(null)
	internal val _assetType = MutableStateFlow<AssetType?>(null)
	internal val _args = MutableStateFlow<CreateNavigationData?>(null)

	private val _assetAttributes = MutableStateFlow<List<AssetAttribute>>(listOf())
	/**
	 * Starts true, so before either start call the screen behaves as an edit of a missing asset.
	 */
	internal val _isEditExistingAsset = MutableStateFlow(true)
	/**
	 * Set to true on the first save call and never reset in this class.
	 */
	private val _isValidationEnabled = MutableStateFlow(false)
	/**
	 * Null means the type attributes have not arrived yet; it is wrapped before being combined.
	 */
	internal val _assetTypeAttributes = MutableStateFlow<List<AssetTypeAttribute>?>(null)

	// When editing, the loaded asset's attributes are shown; when creating, the ones entered so far.
	private val combinedAttributes =
		combine(_asset, _assetAttributes, _isEditExistingAsset) { asset, attributes, isEditExisting ->
			state =
				state.copy(
					title = if (isEditExisting) asset?.label ?: "Edit Object" else "Create Object"
				)
			// For example, in create mode with two entered attributes this yields those two, even
			// if an asset was loaded earlier.
			if (isEditExisting) asset?.attributes ?: emptyList() else attributes
		}

	init {
		// Gives the pickers this view model's scope, so work they start in it ends when the view
		// model is cleared.
		assetSchemaPickerConfig.vmScope = viewModelScope
		assetTypePickerConfig.vmScope = viewModelScope

		viewModelScope.launch {
			_assetSchema.collect(AssetSchemaCollector(this@CreateAssetViewModel))
		}

		viewModelScope.launch {
			_assetType.collect(AssetTypeCollector(this@CreateAssetViewModel))
		}

		viewModelScope.launch {
			// combine waits until each of the five sources has emitted once, then rebuilds the
			// item list on any later change from any of them.
			combine(
				_assetSchema,
				_assetType,
				combinedAttributes,
				NullToEmptyListFlow(_assetTypeAttributes),
				_isValidationEnabled,
			) { schema, type, attributes, typeAttributes, _isValidationEnabled ->
				buildScreenItems(schema, type, attributes, typeAttributes, _isValidationEnabled)
			}.collect(ScreenItemsCollector(this@CreateAssetViewModel))
		}
	}

	/**
	 * Null ids become empty strings before the request is made.
	 */
	internal suspend fun getAssetType(schemaId: String?, workspaceId: String?) {
		assetsRepository
			.getAssetTypes(workspaceId ?: "", schemaId ?: "")
			.collect(AssetTypeResultCollector(this))
	}

	internal suspend fun getValues(assetTypeId: String?, workspaceId: String?) {
		val request = assetDetailsRepository.getAssetTypeAttributes(workspaceId ?: "", assetTypeId ?: "")
		request.collect(GetValuesCollector(this))
	}

	/**
	 * Returns the values of the first attribute linked to this type attribute, or null when none
	 * is linked yet; the local deliberately shadows the parameter.
	 */
	internal fun assetValues(attributes: List<AssetAttribute>, typeAttribute: AssetTypeAttribute): List<AssetValue>? {
		val attributes: AssetAttribute? =
			attributes.firstOrNull { it.objectTypeAttributeId == typeAttribute.id }
		return attributes?.objectAttributeValues
	}

	fun refresh() {
	}

	/**
	 * Each call returns an editable handler bound to viewModelScope whose changes feed
	 * _assetAttributes and so rebuild the screen.
	 */
	internal fun getUiHandlerForAttribute(attribute: AssetTypeAttribute): AttributeUIHandler =
		attributeHandlersInteractor.getUiHandlerForAttribute(attribute).apply {
			vmScope = viewModelScope
			canEdit = true
			// Replaces the entry for the same type attribute, or appends a new one. A new entry's
			// id is the list size before adding: the third new attribute gets "2". The
			// callback always reports success.
			attributeChangedListener = { _, new, _, callback ->
				val list = _assetAttributes.value
				val attribute =
					list.firstOrNull { a -> a.objectTypeAttributeId == new.attribute.id }
						?.copy(objectAttributeValues = new.values)
						?: AssetAttribute(
							new.attribute.workspaceId,
							globalId = null,
							objectAttributeValues = new.values,
							id = list.size.toString(),
							objectTypeAttributeId = new.attribute.id,
							objectTypeAttribute = new.attribute,
						)
				_assetAttributes.value =
					_assetAttributes.value.replaceOrAdd(attribute) { it.objectTypeAttributeId == attribute.objectTypeAttributeId }
				callback(true)
			}
		}

	/**
	 * Edit mode is set before loading, so the title shows the asset label, or "Edit Object" while
	 * the asset is null.
	 */
	fun startEditing(workspaceId: String?, assetId: String?) {
		_isEditExistingAsset.value = true
		LogUtilities.log("Start asset editing, workspaceId=$workspaceId, assetId=$assetId. isCloud = ${CoreApp.isCloud()}")
		state = state.copy(isLoading = true)
		viewModelScope.launch {
			assetDetailsRepository.getAsset(workspaceId ?: "", assetId ?: "").collect(EditResultCollector(this@CreateAssetViewModel))
		}
	}

	/**
	 * Stores the navigation data and switches to create mode, so the title becomes "Create Object"
	 * and entered attributes are shown.
	 */
	fun startCreation(createNavigationData: CreateNavigationData) {
		_args.value = createNavigationData
		_isEditExistingAsset.value = false
		state = state.copy(isLoading = true)
		viewModelScope.launch {
			startCreationSteps(createNavigationData)
		}
	}

	fun save() {
		// Ignores a save while anything is loading, including the first load and a save already in
		// flight.
		if (state.isLoading) return
		viewModelScope.launch {
			_isValidationEnabled.value = true
			state = state.copy(isLoading = true, errorMessage = null)

			val workspaceId = _assetType.value?.workspaceId.orEmpty()
			val assetType = _assetType.value?.id ?: ""
			// Merges values by type attribute id and drops null values: two entries for id "5"
			// holding values a, null and c give "5" mapped to [a, c].
			val updatedValues =
				_assetAttributes.value.groupBy { it.objectTypeAttributeId }
					.mapValues { (_, values) -> values.flatMap { it.objectAttributeValues.mapNotNull { it.value } } }
			// The mode is read when the request is built and read again when choosing the error
			// handler.
			val request = if (_isEditExistingAsset.value) {
				val assetId = _asset.value?.id ?: ""
				assetsRepository.editAsset(workspaceId, assetId, assetType, updatedValues)
			} else {
				assetsRepository.createAsset(workspaceId, assetType, updatedValues)
			}
			request.onSuccess {
				// Reports success through errorMessage, then closes the screen through the
				// listener, if one is set.
				state = state.copy(errorMessage = "Success")
				onDismissListener?.invoke()
			}.handleError(additionalHandler = if (_isEditExistingAsset.value) SaveEditErrorHandler(this@CreateAssetViewModel) else CreateErrorHandler(this@CreateAssetViewModel))
			// Clears loading once the request has been handled, whether it succeeded or failed.
			state = state.copy(isLoading = false)
		}
	}

	/**
	 * Only the first selected schema is kept, and an empty selection clears it; _args is cleared
	 * on every schema change.
	 */
	fun changeSchema(items: List<AssetSchema>) {
		viewModelScope.launch {
			_assetSchema.value = items.firstOrNull()
			_args.value = null
		}
	}

	/**
	 * Keeps the first selected type; an empty list sets the type to null, and that change reaches
	 * AssetTypeCollector.
	 */
	fun changeType(items: List<AssetType>) {
		viewModelScope.launch {
			_assetType.value = items.firstOrNull()
		}
	}

	/**
	 * Holds one listener: a new call replaces the old one, and null removes it.
	 */
	fun addOnDismissListener(listener: (() -> Unit)?) {
		onDismissListener = listener
	}

	class Factory @Inject constructor(
		private val attributeHandlersInteractor: AttributeHandlersInteractor,
		private val assetDetailsRepository: AssetDetailsRepository,
		private val assetsRepository: AssetsRepository,
		private val assetSchemaPickerConfig: AssetSchemaPickerConfig,
		private val assetTypePickerConfig: AssetTypePickerConfig,
	) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// Throws IllegalArgumentException for any other class, which is what makes the
			// unchecked cast to T below match.
			require(modelClass == CreateAssetViewModel::class.java)
			return CreateAssetViewModel(
				attributeHandlersInteractor,
				assetDetailsRepository,
				assetsRepository,
				assetSchemaPickerConfig,
				assetTypePickerConfig,
			) as T
		}
	}
}
