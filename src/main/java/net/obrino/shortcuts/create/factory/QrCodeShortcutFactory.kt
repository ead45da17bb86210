/*
 * Supplies the scan shortcut, which needs no user input and is titled with a string from
 * resources.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.QrCode
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class QrCodeShortcutFactory @Inject constructor(
    private val resourceManager: ResourceManager
) : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.QrCode
    override fun getRequiredData() = RequestData.NONE

    /**
     * The data argument is not read, so any ShortcutData variant works here. Only the resource
     * lookup decides the name.
     */
    override fun createShortcut(data: ShortcutData): Shortcut =
        QrCode(name = resourceManager.getString(R.string.text_scan))
}
