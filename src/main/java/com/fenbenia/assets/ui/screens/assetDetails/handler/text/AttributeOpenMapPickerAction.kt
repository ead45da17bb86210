/*
 * Opens the map picker for an attribute. It parses the current text as coordinates and has the
 * handler's navigation helper build the maps activity intent from that result. It then launches
 * the intent through the result launcher and collapses the menu.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import com.fenbenia.assets.ui.entity.AssetTypeAttribute

import net.obrino.jiraconnectandroid.core.ui.maps.parseCoordinates
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal class AttributeOpenMapPickerAction(
    private val mapPickerResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val handler: TextUIHandler,
    private val attribute: AssetTypeAttribute,
    private val context: Context,
    private val textDelegate: MutableState<String>,
    private val expandedDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // The parse result is logged and then passed unchanged to the intent builder, whatever the
        // text parsed to.
        val result = textDelegate.value.parseCoordinates()
        LogUtilities.log("Coordinates_ parsing finished. result =$result")
        mapPickerResult.launch(
            handler.navigationHelper.getMapsActivityIntent(
                attribute.name ?: "",
                context,
                result,
            ),
        )
        // The menu collapses as soon as the launch call returns, without waiting for the picker's
        // result.
        expandedDelegate.value = false
    }
}
