/*
 * Navigation targets: an activity with optional extras, an activity for result, an action with an
 * optional Uri, or a picker built from a provider and config. Being sealed, a when over
 * Destination can cover all four.
 */
package net.obrino.jiraconnectandroid.core

import android.net.Uri
import android.os.Bundle
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider

sealed class Destination {
    data class Activity(val clazz: Class<*>, val bundle: Bundle? = null) : Destination()
    data class ActivityResult(val clazz: Class<*>, val bundle: Bundle? = null) : Destination()

    data class Action(
        val action: String,
        val uri: Uri? = null
    ) : Destination()

    data class Picker(val provider: Provider<*>, val config: PickerViewModel.Config) : Destination()
}
