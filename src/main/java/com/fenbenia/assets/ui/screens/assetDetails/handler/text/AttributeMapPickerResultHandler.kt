/*
 * Handles the map picker's activity result by reading coordinates from the returned intent; when
 * it finds some, it sends their string form as the new text and hides the context menu.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity

internal class AttributeMapPickerResultHandler(
    private val onTextChangedListener: (String) -> Unit,
    private val isContextMenuVisibleDelegate: MutableState<Boolean>,
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        val coordinates = result.data?.let { MapsActivity.getCoordinates(it) }
        // A result with no data, or data that yields no coordinates, leaves both the text and the
        // menu unchanged.
        if (coordinates != null) {
            onTextChangedListener(coordinates.toString())
            isContextMenuVisibleDelegate.value = false
        }
    }
}
