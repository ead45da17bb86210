/*
 * Counts taps and, on every fifth one, toggles CoreApp.manualLoggingEnabled, shows a toast with
 * the new state and reruns LoggingSetup. The counter then starts over.
 */
package net.obrino.jiraconnectandroid.core.utils

import android.content.Context
import android.os.Build
import android.widget.Toast

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.R

class LoggingInteractor @Inject constructor(private val context: Context) {
    /**
     * Starts at 1: taps one to four raise it to 5, and the fifth tap fails the check and toggles
     * logging.
     */
    private var onClickNumber: Int = 1
    fun onClick() {
        if (onClickNumber < NUMBER_OF_CLICK_TO_ENABLE_LOGGING) {
            onClickNumber++
        } else {
            CoreApp.manualLoggingEnabled = !CoreApp.manualLoggingEnabled
            // Resetting to 1 means the next toggle again takes five taps.
            onClickNumber = 1
            val stringId = if (CoreApp.manualLoggingEnabled) {
                LogUtilities.log("manual logging enabled, Api version=${Build.VERSION.SDK_INT}")
                R.string.text_manual_logging_enabled
            } else {
                LogUtilities.log("manual logging disabled")
                R.string.text_manual_logging_disabled
            }
            Toast.makeText(context, stringId, Toast.LENGTH_LONG).show()
            // Logging setup is rerun after the flag flips so it can react to the new state.
            LoggingSetup.setupLogging()
        }
    }
}
