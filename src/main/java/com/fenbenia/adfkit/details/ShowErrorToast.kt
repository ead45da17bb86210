/*
 * Shows a short toast for the current error message, if there is one, then clears that error in
 * the view model.
 */
package com.fenbenia.adfkit.details

import android.widget.Toast
import androidx.compose.runtime.State
import net.obrino.jiraconnectandroid.core.CoreApp

/**
 * Shows an error toast and clears the error.
 */
internal suspend fun FormsActivity.showErrorToast(errorMessage: State<String?>) {
    errorMessage.value?.let {
        Toast.makeText(
            CoreApp.context,
            it,
            Toast.LENGTH_SHORT
        ).show()
        // Clearing the error after showing it stops the same message from being shown again the
        // next time this runs.
        viewModel.clearError()
    }
}
