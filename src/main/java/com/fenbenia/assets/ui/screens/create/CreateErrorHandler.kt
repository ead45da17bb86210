/*
 * Logs a fixed creation-failure message and copies the supplied error text into the view model's
 * state as errorMessage; the Result.Error argument is never read.
 */
package com.fenbenia.assets.ui.screens.create

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class CreateErrorHandler (val model: CreateAssetViewModel)  : (Result.Error, String) -> Unit {
    override fun invoke(error: Result.Error, errorString: String) {
        LogUtilities.log("ERROR creating new asset")
        model.state = model.state.copy(errorMessage = errorString)
    }
}
