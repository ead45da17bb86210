/*
 * Each factory serves one ShortcutsType. getRequiredData says what input to collect, and
 * createShortcut turns that input into a Shortcut.
 */
package net.obrino.shortcuts.create.factory

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

interface ShortcutFactory {
    fun getRequiredData(): RequestData
    val type: ShortcutsType
    fun createShortcut(data: ShortcutData): Shortcut
}
