/*
 * Forwards an attribute edit to the view model's updateData, passing oldValues first and
 * data.values as the second list, followed by the callback, data itself and uiHandler.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler

internal suspend fun AssetDetailsViewModel.updateAttributeValues(
    data: AssetTypeAttributeWithValues,
    oldValues: List<AssetValue>,
    onFinished: (Boolean) -> Unit,
    uiHandler: AttributeUIHandler
) {
    updateData(
        oldValues,
        data.values,
        onFinished,
        data,
        uiHandler
    )

}
