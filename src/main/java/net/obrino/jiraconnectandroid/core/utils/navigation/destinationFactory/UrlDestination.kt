/*
 * A url resolves either to an intent action with an optional uri, or to an activity class with
 * optional extras.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory

import android.net.Uri
import android.os.Bundle

sealed class UrlDestination {
    data class Action(val action: String, val uri: Uri? = null) : UrlDestination()
    data class Activity(val clazz: Class<*>, val bundle: Bundle? = null) : UrlDestination()
}
