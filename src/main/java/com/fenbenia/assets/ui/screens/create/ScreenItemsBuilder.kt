package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

/**
 * Rebuilds the whole list on each call. In edit mode both pickers are left out, so only the
 * attribute items remain.
 */
internal fun CreateAssetViewModel.buildScreenItems(
    schema: AssetSchema?,
    type: AssetType?,
    attributes: List<AssetAttribute>,
    typeAttributes: List<AssetTypeAttribute>,
    signalValidation: Boolean
): List<CreateAssetViewModel.ScreenItem> {
    // Item order is the schema picker, then the type picker, then the attributes.
    val list = mutableListOf<CreateAssetViewModel.ScreenItem>()
    // schema selection item is only shown when no schema is preset and it's not an edit operation
    if (_args.value?.assetSchemaId == null && !_isEditExistingAsset.value)
        list.add(
            CreateAssetViewModel.ScreenItem.AssetSchemaItem(
                schema,
                assetSchemaPickerConfig,
                // valid unless validation is on and nothing is selected
                !signalValidation || schema != null
            )
        )
    // asset type selection item should only be visible if it's not an edit operation!!!
    if (!_isEditExistingAsset.value)
        list.add(
            CreateAssetViewModel.ScreenItem.AssetTypeItem(
                type,
                assetTypePickerConfig,
                // valid unless validation is on and nothing is selected
                !signalValidation || type != null
            )
        )
    // One item per type attribute, in typeAttributes order. Attributes with no values get an empty
    // list.
    list.addAll(typeAttributes.asSequence()
        .map { attribute ->
            Pair(
                attribute,
                assetValues(
                    attributes,
                    attribute
                )
            )
        } // pair each asset type attribute with its values
        .map {
            val typeAttribute = it.first
            typeAttribute.isValid = !signalValidation || !typeAttribute.isRequired || it.second?.isNotEmpty() == true
            CreateAssetViewModel.ScreenItem.AssetTypeValuesWithHandler(
                assetTypeAttribute = it.first,
                values = it.second ?: listOf(),
                handler = getUiHandlerForAttribute(typeAttribute)
            )
        }
        .toList())
    return list
}
