/*
 * Remote activity-stream shortcut with colour, name and filter, tagged
 * ShortcutsType.ActivityStream.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

data class ActivityStreamDto(
    val colorHex: String,
    val name: String,
    val filter: ShortcutFilterDto
) : ShortcutDto(
    type = ShortcutsType.ActivityStream
)
