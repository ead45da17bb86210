/*
 * Drives an asset details screen: one asset is held in a state flow, and loading it fans out into
 * parallel requests for linked issues, inbound references, attachments, type attributes and edit
 * permission, each stored in its own flow. Two combine stages merge those flows into one ordered
 * list of screen items for the UI to observe. Inline edits come back from attribute UI handlers
 * through updateData, which picks a create, delete or edit call from whether the old and new value
 * lists are empty. After success the locally changed asset is kept and reloaded; after an error
 * the previous asset is restored.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetCloudAttachment
import com.fenbenia.assets.ui.entity.AssetIssue
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.LinkedIssuesData
import com.fenbenia.assets.ui.entity.ReferenceType
import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandlersInteractor
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.BaseComposeViewModel
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException
import java.util.SortedMap
import javax.inject.Inject

/**
 * Outside its module, instances come from Factory below, since the constructor is internal.
 */
class AssetDetailsViewModel internal constructor(
    private val assetsRepository: AssetsRepository,
    private val mediaRepository: MediaRepository,
    private val assetDetailsRepository: AssetDetailsRepository,
    private val attributeHandlersInteractor: AttributeHandlersInteractor
) : BaseComposeViewModel() {

    /**
     * Set by onUpdateRequiredAction and invoked after each successful attribute save, before the
     * asset reload starts; while null, nothing is called.
     */
    private var onUpdateRequiredAction: (() -> Unit)? = null

    /**
     * Filled by getAssetConfig and false until then, so handlers start read-only; each change
     * rebuilds every attribute handler through the combine below.
     */
    internal val _canModifyAsset = MutableStateFlow(false)
    /**
     * Null means no asset is loaded, which hides the header and the attachments container and
     * leaves no attribute rows; applyChangedValue replaces it synchronously during edits.
     */
    private val _asset = MutableStateFlow<Asset?>(null)
    /**
     * Header projection of the asset, or null while none is loaded.
     */
    private val assetData: Flow<ScreenItem.AssetData?> = _asset.map { asset ->
        asset?.let { ScreenItem.AssetData(it.label, it.objectKey, it.avatar?.url) }
    }
    /**
     * Null until fetched and read as empty by the combine, so no attribute rows appear until this
     * list arrives, even when the asset already has values.
     */
    internal val _assetTypeAttributes = MutableStateFlow<List<AssetTypeAttribute>?>(null)
    /**
     * Null until the first successful load; read as an empty list when building the attachments
     * container.
     */
    internal val _attachments = MutableStateFlow<List<AttachmentData>?>(null)
    /**
     * Written through InboundReferencesCollector in getInboundReferences; starts as an empty map.
     */
    internal val _inBoundReferences = MutableStateFlow<Map<ReferenceType, List<Asset>>>(emptyMap())
    /**
     * Outbound references come from the referenced objects of attributes that have a reference
     * type, grouped by that type.
     */
    private val _outBoundReferences: Flow<SortedMap<ReferenceType, List<Asset>>> =
        OutBoundReferencesFlow(_asset)

    /**
     * Null until a successful load, and while null the screen has no issues section at all, not
     * even its header.
     */
    internal val _linkedIssues = MutableStateFlow<LinkedIssuesData?>(null)

    /**
     * The reset runs in a coroutine, so it lands after this call returns; linked issues,
     * attachments, inbound references and the edit flag keep their last values.
     */
    fun clear() {
        viewModelScope.launch {
            _title.emit("")
            _asset.emit(null)
            _assetTypeAttributes.emit(null)
        }
    }

    /**
     * Builds one row per type attribute, in arrival order, after dropping repeated ids (the first
     * occurrence wins). Each row pairs the attribute with the asset's values for it and a newly
     * configured handler, and any emission of the five inputs rebuilds all rows. Example: type
     * attributes with ids 1, 2, 1 and an asset holding values only for 2 give two rows: id 1 with
     * no values and id 2 with its values.
     */
    private val attributeAndReferenceItems: Flow<List<ScreenItem>> =
        combine(
            _asset.map { it?.attributes }.map { it.orEmpty() },
            _assetTypeAttributes.map { it.orEmpty() }.map { attributes -> attributes.distinctBy { it.id } },
            _canModifyAsset,
            _outBoundReferences,
            _inBoundReferences
        ) { attributes, typeAttributes, canModifyAsset, outbound, inbound ->
            val list = typeAttributes.asSequence()
                .map { typeAttribute -> typeAttribute to assetValues(attributes, typeAttribute) }
                .map { (typeAttribute, values) ->
                    ScreenItem.AssetTypeWithHandler(
                        typeAttribute,
                        values.orEmpty().toImmutableList(),
                        getUiHandlerForAttribute(typeAttribute, canModifyAsset)
                    )
                }
                .toList().toMutableList<ScreenItem>()
            // Reference sections appear only when the asset has at least one attribute, outbound
            // before inbound, and each is added even when its map is empty.
            if (attributes.isNotEmpty()) {
                list.add(ScreenItem.References(outbound.toImmutableMap(), ScreenItem.References.Type.Outbound))
                list.add(ScreenItem.References(inbound.toImmutableMap(), ScreenItem.References.Type.Inbound))
            }
            list
        }

    /**
     * Final order: asset header first (only once an asset is loaded), then attribute items and
     * references, then linked issues, and the attachments container last, present even when empty
     * once an asset is loaded (before, as the list's only keyed item, the list kept it in view and
     * opened scrolled to its end when the asset and its attributes came in one frame).
     */
    val data: Flow<List<ScreenItem>> =
        combine(
            attributeAndReferenceItems,
            assetData,
            _linkedIssues,
            _attachments.map { it.orEmpty() }) { screenItems, assetData, issues, attachments ->
            val issueItems = issues?.let { getIssuesScreenItems(it) } ?: emptyList()
            // Example: a loaded asset, three attribute rows, both reference sections and two
            // linked issues give header, three rows, outbound, inbound, issues header, two issues,
            // then the attachments container.
            val allItems = screenItems.toMutableList()
            if (assetData != null) {
                allItems.add(0, assetData)
            }
            allItems.addAll(issueItems)
            if (assetData != null) allItems.add(ScreenItem.AttachmentsContainer(attachments.toImmutableList()))
            allItems
        }


    /**
     * Takes a handler from the interactor and sets it up with this view model's scope, the edit
     * flag and confirmation for inline editing. The listener set here replaces any earlier
     * listener on that handler. It launches updateData with the previous values, the handler's new
     * values, the completion callback and the handler itself, and ignores the listener's third
     * argument.
     */
    internal fun getUiHandlerForAttribute(
        attribute: AssetTypeAttribute,
        canEdit: Boolean = false,
    ): AttributeUIHandler {
        val attributeUiHandler = attributeHandlersInteractor.getUiHandlerForAttribute(attribute)
        attributeUiHandler.vmScope = viewModelScope
        attributeUiHandler.canEdit = canEdit
        attributeUiHandler.shouldEnableConfirmationForInlineEditing = true

        attributeUiHandler.attributeChangedListener =
            { oldData, assetTypeAttributeWithValues: AssetTypeAttributeWithValues, _, onComplete ->
                viewModelScope.launch {
                    updateData(oldData, assetTypeAttributeWithValues.values, onComplete, assetTypeAttributeWithValues, attributeUiHandler)
                }
            }
        return attributeUiHandler
    }

    /**
     * Picks the repository call from how empty the old and new lists are, and passes each
     * request's result to handleUpdateResult. The attribute instance id comes from the asset
     * attribute whose objectTypeAttributeId matches the type attribute, and it is null when the
     * asset has no such attribute yet. The workspace id becomes an empty string when absent.
     */
    internal suspend fun updateData(oldData: List<AssetValue>, newData: List<AssetValue>, onComplete: (Boolean) -> Unit, assetTypeAttributeWithValues: AssetTypeAttributeWithValues, attributeUiHandler: AttributeUIHandler) {
        val oldAsset = _asset.value
        // Without a loaded asset there is no workspace or asset id to address, so the edit is
        // reported as failed.
        if (oldAsset == null) {
            LogUtilities.log("_EditASSET: ERROR: Old asset = null")
            onComplete(false)
            return
        }
        val assetTypeAttribute = assetTypeAttributeWithValues.attribute
        // Example: old [] and new [A] creates; old [A] and new [] deletes; old [A] and new [B]
        // edits; old [A] and new [A] stops at the equality check below.
        if (oldData.isEmpty() && newData.isNotEmpty()) {
            LogUtilities.log("_EditASSET: Create new value $newData")
            val result = assetDetailsRepository.createValues(
                workspaceId = oldAsset.workspaceId.orEmpty(),
                assetId = oldAsset.id,
                assetTypeAttributeId = assetTypeAttribute.id,
                attributeId = oldAsset.attributes.find { it.objectTypeAttributeId == assetTypeAttributeWithValues.attribute.id }?.id,
                payload = attributeUiHandler.payloadValues(newData)
            )
            handleUpdateResult(result, oldAsset, assetTypeAttributeWithValues, onComplete)
            return
        }
        if (oldData.isNotEmpty() && newData.isEmpty()) {
            LogUtilities.log("_EditASSET: Delete data")
            val deleteResult = assetDetailsRepository.deleteValues(
                workspaceId = oldAsset.workspaceId.orEmpty(),
                assetId = oldAsset.id,
                assetTypeAttributeId = assetTypeAttribute.id,
                attributeId = oldAsset.attributes.find { it.objectTypeAttributeId == assetTypeAttributeWithValues.attribute.id }?.id
            )
            handleUpdateResult(deleteResult, oldAsset, assetTypeAttributeWithValues, onComplete)
            return
        }
        if (oldData.isNotEmpty() && newData.isNotEmpty()) {
            // List equality compares the elements in order, so the same values in a different
            // order still send an edit.
            if (oldData == newData) {
                onComplete(false)
                return
            }
            LogUtilities.log("_EditASSET: ModifyData")
            val editResult = assetDetailsRepository.editValues(
                workspaceId = oldAsset.workspaceId.orEmpty(),
                assetId = oldAsset.id,
                assetTypeAttributeId = assetTypeAttribute.id,
                attributeId = oldAsset.attributes.find { it.objectTypeAttributeId == assetTypeAttributeWithValues.attribute.id }?.id,
                payload = attributeUiHandler.payloadValues(newData)
            )
            handleUpdateResult(editResult, oldAsset, assetTypeAttributeWithValues, onComplete)
            return
        }
        // Reached only when both lists are empty, and no request is sent.
        onComplete(false)
    }

    /**
     * On success it updates the title for label attributes, applies the values locally, runs the
     * update callback, starts a reload and reports true. On an Error it shows the HTTP error
     * message when there is one and reports false. A result that is neither Success nor Error
     * causes no action and leaves onComplete uncalled.
     */
    private suspend fun handleUpdateResult(
        result: Result<Unit>,
        oldAsset: Asset,
        assetTypeAttributeWithValues: AssetTypeAttributeWithValues,
        onComplete: (Boolean) -> Unit
    ) {
        // An Error still counts as success when it wraps an HttpException with a 2xx code: 204
        // passes, 404 does not.
        val success = result is Result.Success || (result is Result.Error && result.error.isHttpSuccess())
        if (success) {
            // For the label attribute, the title follows the first new value, or an empty string
            // when the new list is empty.
            val isLabel = assetTypeAttributeWithValues.attribute.label
            if (isLabel) {
                val value = assetTypeAttributeWithValues.values.firstOrNull()?.value.orEmpty()
                _title.emit(value)
            }
            applyChangedValue(oldAsset, assetTypeAttributeWithValues.attribute, assetTypeAttributeWithValues.values)
            onUpdateRequiredAction?.invoke()
            // The reload is launched without being awaited, so onComplete(true) runs while the
            // locally applied asset is still in place.
            updateAsset(oldAsset.workspaceId.orEmpty(), oldAsset.id)
            onComplete(true)
        } else if (result is Result.Error) {
            // The changed asset is set and then replaced by oldAsset, so the flow ends on the
            // asset as it was before the edit.
            applyChangedValue(oldAsset, assetTypeAttributeWithValues.attribute, assetTypeAttributeWithValues.values)
            _asset.emit(oldAsset)
            result.error?.getHttpErrorMessage()?.let(CoreApp::showToastShort)
            onComplete(false)
        }
    }

    /**
     * Works on a null receiver: null or a non-HTTP throwable gives false, and only codes 200
     * through 299 give true.
     */
    private fun Throwable?.isHttpSuccess(): Boolean {
        val code = (this as? HttpException)?.code()
        return code != null && code in 200..299
    }

    /**
     * Copies the asset with newValues on each attribute whose objectTypeAttributeId matches. If
     * none matches, the attributes stay as they were, but a label attribute still changes the
     * label. Example: a label attribute with new values [] sets the label to an empty string.
     */
    private fun applyChangedValue(oldAsset: Asset, assetTypeAttribute: AssetTypeAttribute, newValues: List<AssetValue>) {
        val newLabel = if (assetTypeAttribute.label) {
            newValues.firstOrNull()?.value.orEmpty()
        } else oldAsset.label
        val newAttribute = oldAsset.attributes.map {
            if (assetTypeAttribute.id == it.objectTypeAttributeId) {
                it.copy(objectAttributeValues = newValues)
            } else it
        }
        val newAsset = oldAsset.copy(label = newLabel, attributes = newAttribute)
        // The value is set directly, so it is in place before the caller continues.
        _asset.value = newAsset
    }

    /**
     * Entry point for navigation arguments: assetTypeId is only logged, a null assetId leaves the
     * screen empty, and a null workspaceId becomes an empty string.
     */
    fun start(workspaceId: String?, assetTypeId: String?, assetId: String?) {
        LogUtilities.log("Starting assetDetails screen with arguments:\nworkspaceId=$workspaceId, assetTypeId=$assetTypeId, assetId=$assetId")
        if (assetId != null) {
            updateAsset(workspaceId.orEmpty(), assetId)
        }
    }

    /**
     * Each Success from the repository flow goes through emitAsset, which starts all secondary
     * loads again; any other result is dropped. update passes true for isCloudUpdated, and the
     * other callers leave it false.
     */
    private fun updateAsset(workspaceId: String, assetId: String, isCloudUpdated: Boolean = false) {
        viewModelScope.launch {
            assetDetailsRepository.getAsset(workspaceId, assetId, isCloudUpdated).collect { result ->
                if (result is Result.Success) {
                    emitAsset(result.data)
                }
            }
        }
    }

    /**
     * Does nothing when no asset is loaded.
     */
    fun update() {
        viewModelScope.launch {
            LogUtilities.log("ASSET_DETAILS update")
            val asset = _asset.value ?: return@launch
            updateAsset(asset.workspaceId.orEmpty(), asset.id, true)
        }
    }

    /**
     * start(asset) sets the title and the asset again inside its own coroutine before launching
     * the section loads.
     */
    internal suspend fun emitAsset(asset: Asset) {
        _title.emit(asset.label)
        _asset.emit(asset)
        start(asset)
    }

    /**
     * Launches the five loads as sibling coroutines, so sections arrive in any order and the
     * combines redraw as each one lands. Each child keeps collecting its repository flow, so later
     * emissions keep updating the state while viewModelScope is active.
     */
    fun start(asset: Asset) {
        viewModelScope.launch {
            _title.emit(asset.label)
            _asset.emit(asset)
            launch {
                getLinkedIssues(asset)
            }
            launch {
                getInboundReferences(asset)
            }
            launch {
                getAttachments(asset)
            }
            launch {
                getAssetTypeAttributes(asset)
            }
            launch {
                getAssetConfig(asset)
            }
        }
    }

    /**
     * Only Success updates the linked issues; other results keep the previous value.
     */
    internal suspend fun getLinkedIssues(asset: Asset) {
        assetDetailsRepository.getLinkedIssues(asset.workspaceId.orEmpty(), asset.id)
            .collect { result ->
                if (result is Result.Success) {
                    _linkedIssues.emit(result.data)
                }
            }
    }

    /**
     * Looks references up by the asset's object key rather than its id; every emission goes to
     * InboundReferencesCollector along with this view model and the asset.
     */
    internal suspend fun getInboundReferences(asset: Asset) {
        assetDetailsRepository.getInboundReferences(asset.workspaceId.orEmpty(), asset.objectKey)
            .collect(InboundReferencesCollector(this, asset))
    }

    /**
     * Only Success replaces the attachments; other results keep the previous list.
     */
    internal suspend fun getAttachments(asset: Asset) {
        assetDetailsRepository.getAssetAttachments(asset.workspaceId.orEmpty(), asset.id)
            .collect { result ->
                if (result is Result.Success) {
                    _attachments.emit(result.data)
                }
            }
    }

    /**
     * Looks attributes up by object type id, which becomes an empty string when the asset has no
     * object type.
     */
    internal suspend fun getAssetTypeAttributes(asset: Asset) {
        assetDetailsRepository.getAssetTypeAttributes(asset.workspaceId.orEmpty(), asset.objectType?.id.orEmpty())
            .collect { result ->
                if (result is Result.Success) {
                    _assetTypeAttributes.emit(result.data)
                }
            }
    }

    /**
     * Looks the config up by schema id and type id, each an empty string when missing; only its
     * canEdit flag is kept.
     */
    internal suspend fun getAssetConfig(asset: Asset) {
        assetDetailsRepository.getAssetConfig(asset.workspaceId.orEmpty(), asset.objectType?.objectSchemaId.orEmpty(), asset.objectType?.id.orEmpty())
            .collect { result ->
                if (result is Result.Success) {
                    _canModifyAsset.emit(result.data.canEdit)
                }
            }
    }

    /**
     * The header counts the issues returned, not the total, and is added even when there are none.
     * A footer with the query is added only when total exceeds maxResults. Example: total 12,
     * maxResults 10 and 10 values give header(10), ten issue items and a footer.
     */
    private fun getIssuesScreenItems(it: LinkedIssuesData): List<ScreenItem> {
        val result = mutableListOf<ScreenItem>()

        val issueItems = it.values.map { issue -> ScreenItem.LinkedIssue(issue) }
        result.add(ScreenItem.LinkedIssuesHeader(it.values.count()))
        result.addAll(issueItems)
        if (it.total > it.maxResults) {
            result.add(ScreenItem.LinkedIssuesFooter(it.allTicketsQuery))
        }
        return result
    }

    /**
     * Returns null when the asset has no attribute for this type attribute; if several match, the
     * first wins.
     */
    internal fun assetValues(
        attributes: List<AssetAttribute>,
        typeAttribute: AssetTypeAttribute
    ): List<AssetValue>? {
        return attributes.find { it.objectTypeAttributeId == typeAttribute.id }?.objectAttributeValues
    }

    /**
     * Cloud attachments open with their filename, content type and base URL, server attachments
     * with their name and MIME type; any other kind is ignored.
     */
    fun onAttachmentClicked(context: Context, it: AttachmentData) {
        if (it is AssetCloudAttachment) {
            mediaRepository.openAttachment(context, it, it.filename, it.contentType, it.baseUrl)
        } else if (it is AttachmentData.Server) {
            mediaRepository.openAttachment(context, it, it.name, it.mime)
        }
    }

    /**
     * Starts an activity loaded by class name, with arguments asking for an issue search in
     * minimized state. The filter carries the linked issues query and the asset label, each null
     * if not loaded yet. Class.forName throws ClassNotFoundException when that class is not
     * present.
     */
    fun onSeeAllIssuesOptionSelected(context: Context) {
        val args = bundleOf(
            "destination_type" to "issueSearch",
            "minimizedState" to true
        )
        args.putParcelable("filter", IssueFilter(-1, _linkedIssues.value?.allTicketsQuery, _asset.value?.label, false))
        val intent = Intent(context, Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity"))
        intent.putExtras(args)
        context.startActivity(intent)
    }

    /**
     * Replaces any earlier callback.
     */
    fun onUpdateRequiredAction(onUpdateRequired: () -> Unit) {
        onUpdateRequiredAction = onUpdateRequired
    }

    /**
     * Sealed class object holding an item to be displayed on the screen
     */
    sealed class ScreenItem {
        /**
         * A header to be displayed for linked Issues
         */
        data class LinkedIssuesHeader(val issuesCount: Int) : ScreenItem()

        /**
         * A Jira Issue linked to the asset of the screen
         */
        data class LinkedIssue(val issue: AssetIssue) : ScreenItem()

        /**
         * A footer to be displayed at the very end of the Linked Issues section.
         */
        data class LinkedIssuesFooter(val jql: String) : ScreenItem()

        /**
         * The data of the asset.
         */
        data class AssetData(val title: String, val key: String, val avatar: String?) : ScreenItem()

        /**
         * An asset type attribute with its values and the UI handler that displays it.
         */
        data class AssetTypeWithHandler(
            val assetTypeAttribute: AssetTypeAttribute,
            val values: ImmutableList<AssetValue>,
            val handler: AttributeUIHandler
        ) : ScreenItem()

        /**
         * A container of all [AttachmentData] items.
         * @param attachments list of [AttachmentData] objects
         */
        data class AttachmentsContainer(val attachments: ImmutableList<AttachmentData>) : ScreenItem() {
            /**
             * Joins the key chosen by AttachmentKeySelector for each attachment, separated by a
             * comma and a space, so the key changes whenever the attachments or their order
             * change.
             */
            val itemsKey = attachments.joinToString {
                AttachmentKeySelector(it)
            }
        }

        /**
         * A reference section: assets grouped by reference type, marked as inbound or outbound.
         */
        data class References(val referenceMap: ImmutableMap<ReferenceType, List<Asset>>, val type: Type) :
            ScreenItem() {
            enum class Type {
                Inbound, Outbound
            }
        }
    }

    /**
     * Injected factory that passes its four dependencies to the internal constructor.
     */
    class Factory @Inject constructor(
        private val assetsRepository: AssetsRepository,
        private val assetDetailsRepository: AssetDetailsRepository,
        private val attributeHandlersInteractor: AttributeHandlersInteractor,
        private val mediaRepository: MediaRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class fails here with IllegalArgumentException, so the cast below only
            // ever sees this view model.
            require(modelClass == AssetDetailsViewModel::class.java)
            return AssetDetailsViewModel(assetsRepository, mediaRepository, assetDetailsRepository, attributeHandlersInteractor) as T
        }
    }
}
