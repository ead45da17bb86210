package com.fenbenia.adfkit.details

import android.app.Activity
import androidx.compose.runtime.State

/**
 * Applies the result code and finishes the activity if needed.
 */
internal suspend fun FormsActivity.applyFormResult(
    resultState: State<FormResult?>
) {
    // Only RESULT_OK is passed to the caller; any other code leaves the activity result as it was.
    resultState.value?.let {
        if (it.code == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        }
    }

    resultState.value?.let {
        if (it.shouldFinish) {
            finish()
        }
    }
}
