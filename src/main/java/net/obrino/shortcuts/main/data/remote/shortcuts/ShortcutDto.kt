/*
 * Sealed base whose subclasses pass a ShortcutsType through the constructor.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

sealed class ShortcutDto(
    val type: ShortcutsType
)
