/*
 * A URL shortcut with a display name and color, typed as ShortcutsType.Url.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

data class UrlDto(
    val colorHex: String,
    val name: String,
    val url: String
) : ShortcutDto(ShortcutsType.Url)
