/*
 * Reacts to errors on the project details screen. An unknown project shows a long toast that names
 * the project, then closes the activity. Any other error is only logged.
 */
package net.obrino.jiraconnectandroid.project.details

import android.widget.Toast
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

@InternalCoroutinesApi
internal class ErrorCollector(private val activity: DetailsActivity) : FlowCollector<DetailsViewModel.Error> {
    override suspend fun emit(value: DetailsViewModel.Error) {
        when (value) {
            DetailsViewModel.Error.UnknownProject -> {
                // The message resource is formatted with the "title" intent extra. If that extra
                // is absent, getStringExtra returns null and null is what gets formatted in.
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(
                        value.messageRes,
                        activity.intent.getStringExtra("title")
                    ),
                    Toast.LENGTH_LONG
                ).show()

                // Closes the details screen after the toast is queued. The toast uses the
                // application context, so it still shows once the activity is gone.
                activity.finish()
            }
            else ->
                LogUtilities.log("unsupported error caught in project details: $value")
        }
    }
}
