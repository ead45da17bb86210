/*
 * Pairs each asset-type attribute with the values the view model finds for it in the attribute
 * list given at construction. The second element may be null, which the handler mapper turns into
 * an empty list.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue

private class AttributeValuesMapper(
    private val viewModel: AssetDetailsViewModel,
    private val attributes: List<AssetAttribute>
) : (AssetTypeAttribute) -> Pair<AssetTypeAttribute, List<AssetValue>?> {

    override operator fun invoke(typeAttribute: AssetTypeAttribute) =
        typeAttribute to viewModel.assetValues(attributes, typeAttribute)

}
