/*
 * Turns a FuelError into the app's generic error string, and returns null for any other throwable.
 */
package net.obrino.jiraconnectandroid.core.network.fuel

import com.github.kittinunf.fuel.core.FuelError
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber

class FuelHttpErrorDescriber @Inject constructor() : ErrorDescriber {

    override fun describe(throwable: Throwable): String? {
        return (throwable as? FuelError)?.let {  error ->
            val message: String? = try {
                String(error.errorData)
            } catch (e: Exception) {
                error.message
            }
            // The decoded text only decides whether a result is given; any non-null text yields
            // the same resource string, not the text itself.
            if (message != null) {
                CoreApp.context.getString(R.string.error_message)
            } else {
                null
            }
        }
    }
}
