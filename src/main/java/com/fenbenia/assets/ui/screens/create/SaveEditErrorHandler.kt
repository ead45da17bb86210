/*
 * Logs an edit failure with the model's current asset id (printed as null when none is loaded),
 * then copies the error text into state.errorMessage.
 */
package com.fenbenia.assets.ui.screens.create

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class SaveEditErrorHandler (val model: CreateAssetViewModel)  : (Result.Error, String) -> Unit {
    override fun invoke(error: Result.Error, errorString: String) {
        LogUtilities.log("ERROR editing asset ${model._asset.value?.id}")
        model.state = model.state.copy(errorMessage = errorString)
    }
}
