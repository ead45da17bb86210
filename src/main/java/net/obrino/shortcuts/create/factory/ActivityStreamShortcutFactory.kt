/*
 * Builds the activity stream shortcut. It asks the screen for an activity stream configuration and
 * stores that configuration as the shortcut's filter, under a fixed title taken from string
 * resources.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.ActivityStream
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class ActivityStreamShortcutFactory @Inject constructor(
    private val resourceManager: ResourceManager
) : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.ActivityStream
    override fun getRequiredData() = RequestData.ActivityStreamConfig

    override fun createShortcut(data: ShortcutData): Shortcut {
        // The caller must pass the ActivityStream variant, the one that matches
        // RequestData.ActivityStreamConfig. Any other subtype makes this cast throw.
        val config = (data as ShortcutData.ActivityStream).config
        return ActivityStream(
            name = resourceManager.getString(R.string.activity_stream),
            filter = config
        )
    }
}
