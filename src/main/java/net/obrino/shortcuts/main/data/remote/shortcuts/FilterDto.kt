/*
 * Bundles a colour, a name and filter data as a ShortcutDto tagged ShortcutsType.Filter.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

public data class FilterDto(
    public val colorHex: String,
    public val name: String,
    public val filter: FilterDataDto
): ShortcutDto(ShortcutsType.Filter)
