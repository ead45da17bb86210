/*
 * Builds a link shortcut from a name and URL typed by the user, copying both unchanged.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut
import net.obrino.shortcuts.main.entity.shortcuts.Url

class ExternalUrlShortcutFactory  @Inject constructor() : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.Url
    override fun getRequiredData() = RequestData.NameAndUrl

    override fun createShortcut(data: ShortcutData): Shortcut {
        // Here the data itself is the NameAndUrl variant, not a wrapper around one. Any other
        // subtype throws on the cast.
        val url = data as ShortcutData.NameAndUrl
        return Url(
            name = url.name,
            url = url.url
        )
    }
}
