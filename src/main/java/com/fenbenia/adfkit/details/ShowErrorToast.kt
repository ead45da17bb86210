package com.fenbenia.adfkit.details

import android.widget.Toast
import androidx.compose.runtime.State
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result

/**
 * Shows an error toast and clears the error.
 */
internal suspend fun FormsActivity.showErrorToast(errorMessage: State<String?>) {
    // A null value means no error is pending; clearing it afterwards stops the same toast from
    // showing twice.
    errorMessage.value?.let {
        Toast.makeText(
            CoreApp.context,
            it,
            Toast.LENGTH_SHORT
        ).show()
        viewModel.clearError()
    }
}

private object ShowErrorToast : Function2<Result.Error, String?, Unit> {
    /**
     * The error object is ignored; nothing is shown when the message is null.
     */
    override fun invoke(p1: Result.Error, p2: String?) {
        p2?.let { CoreApp.showToastShort(it) }
    }
}
