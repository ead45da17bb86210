/*
 * Shortcut of type QrCode holding a name and a colorHex string.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

data class QrCodeDto(
    val colorHex: String,
    val name: String
) : ShortcutDto(ShortcutsType.QrCode)
