/*
 * Pairs each attribute of an asset type with its current values and a UI handler, for a screen
 * that creates or edits an asset. start loads the type's attributes into a state flow, keeping
 * only visible, editable ones sorted by position. setAsset, setCanEdit and edits reported back by
 * handlers update other state flows. _assetTypeWithHandler rebuilds the whole list whenever any of
 * these flows changes. viewModelScope must be assigned before start runs or the combined flow is
 * collected, because both read it.
 */
package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandlersInteractor
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.replaceOrAdd
import retrofit2.HttpException

class AssetValuesInteractor @Inject constructor(
    private val attributeHandlersInteractor: AttributeHandlersInteractor,
    private val assetDetailsRepository: AssetDetailsRepository
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelScope: CoroutineScope
    private val _asset = MutableStateFlow<Asset?>(null)
    private val _assetAttributes = MutableStateFlow<List<AssetAttribute>>(listOf())
    private val _canEdit = MutableStateFlow(true)
    private val _assetTypeAttributes = MutableStateFlow<List<AssetTypeAttribute>?>(null)
    /**
     * The default listener ignores the handler, stores the new values locally and reports success.
     * Handlers copy this listener when they are built, so replacing it later reaches only handlers
     * built afterwards.
     */
    var assetValueChangedListener: (List<AssetValue>, AssetTypeAttributeWithValues, AttributeUIHandler, (Boolean) -> Unit) -> Unit =
        { oldValues, newValues, uiHandler, onFinished ->
            updateUIData(oldValues, newValues)
            onFinished(true)
        }
    /**
     * A set asset wins over locally edited values, so edits held in _assetAttributes stay hidden
     * until the asset is cleared to null.
     */
    private val combinedAttributes =
        combine(_asset, _assetAttributes) { asset, attributeValues ->
            asset?.attributes ?: attributeValues
        }
    /**
     * A null type-attribute list reads as empty. Every emission calls getUiHandlerForAttribute
     * again for each attribute with the current edit flag.
     */
    val _assetTypeWithHandler: Flow<List<AssetTypeWithHandler>> =
        combine(combinedAttributes, _assetTypeAttributes.map { it ?: listOf() }, _canEdit) { attributeValues, assetTypeAttributes, canEditValue ->
            assetTypeAttributes.asSequence().map { Pair(it, assetValues(attributeValues, it)) }
                .map {
                    AssetTypeWithHandler(
                        it.first,
                        it.second ?: listOf(),
                        getUiHandlerForAttribute(it.first, canEditValue)
                    )
                }.toList()
        }

    /**
     * An attribute with no stored entry yet gets the list size as its id. For example, with two
     * stored entries the new one gets id "2".
     */
    private fun updateUIData(oldValues: List<AssetValue>, newValues: AssetTypeAttributeWithValues) {
        val attributes = _assetAttributes.value
        // Only the edited attribute takes the new values; one not stored yet is added.
        val attribute = attributes.firstOrNull { it.objectTypeAttributeId == newValues.attribute.id }?.copy(objectAttributeValues = newValues.values)
            ?: AssetAttribute(newValues.attribute.workspaceId, globalId = null, id = attributes.size.toString(),
                objectTypeAttributeId = newValues.attribute.id, objectAttributeValues = newValues.values, objectTypeAttribute = newValues.attribute)
        _assetAttributes.value = attributes.replaceOrAdd(attribute) { it.objectTypeAttributeId == attribute.objectTypeAttributeId }
    }

    /**
     * action runs once for each result the repository flow emits, whether success or error.
     */
    fun start(assetTypeId: String?, workspaceId: String? = null, action: (Result<Any>) -> Unit) {
        viewModelScope.launch {
            getAssetTypeAttributes(workspaceId, assetTypeId, action)
        }
    }

    private suspend fun getAssetTypeAttributes(
        workspaceId: String?,
        id: String?,
        action: (Result<Any>) -> Unit
    ) {
        assetDetailsRepository.getAssetTypeAttributes(workspaceId ?: "", id ?: "")
            .collect {
                if (it is Result.Error) {
                    // A 2xx reported as an error counts as success only for Unit payloads
                    val error = it.error as? HttpException
                    if (error?.code() in (200..299) && List::class.java == Unit::class.java) {
                        _assetTypeAttributes.emit(Result.success(Unit as List<AssetTypeAttribute>).data
                            .filter { attr -> attr.hidden != true && attr.editable == true }
                            .sortedBy { attr ->  attr.position })
                    }
                } else if (it is Result.Success) {
                    // Attributes whose hidden flag is null are kept, but those whose editable flag
                    // is null are dropped, because editable must be exactly true.
                    _assetTypeAttributes.emit(it.data
                        .filter { attr -> attr.hidden != true && attr.editable == true }
                        .sortedBy { attr ->  attr.position })
                }
                // The state flow is updated before action runs, so the callback already sees the
                // filtered attributes.
                action(it)
            }
    }


    private fun assetValues(
        attributeValues: List<AssetAttribute>,
        assetTypeAttribute: AssetTypeAttribute
    ): List<AssetValue>? {
        // The first stored entry for the attribute wins. Null means no values yet, which the
        // combined flow turns into an empty list.
        return attributeValues.find { it.objectTypeAttributeId == assetTypeAttribute.id }?.objectAttributeValues
    }


    private fun getUiHandlerForAttribute(
        assetTypeAttribute: AssetTypeAttribute,
        canEdit: Boolean = false
    ): AttributeUIHandler {
        // Each handler gets the shared scope, the edit flag and the current change listener, so
        // its edits come back through updateUIData by default.
        return attributeHandlersInteractor.getUiHandlerForAttribute(assetTypeAttribute).also {
            it.vmScope = viewModelScope
            it.canEdit = canEdit
            it.attributeChangedListener = assetValueChangedListener
        }
    }

    /**
     * Edited values and the edit flag are kept, so values typed earlier come back once type
     * attributes load again.
     */
    fun clear() {
        _asset.value = null
        _assetTypeAttributes.value = null
    }

    fun setAsset(asset: Asset?) {
        _asset.value = asset
    }

    fun setCanEdit(canEdit: Boolean) {
        _canEdit.value = canEdit
    }

    data class AssetTypeWithHandler(
        val assetTypeAttribute: AssetTypeAttribute,
        val values: List<AssetValue>,
        val handler: AttributeUIHandler
    )
}
