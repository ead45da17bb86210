/*
 * Bundles a colour, a name and issue data as a ShortcutDto tagged ShortcutsType.Issue.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

public data class IssueDto(
    public val colorHex: String,
    public val name: String,
    public val issue: IssueDataDto
): ShortcutDto(ShortcutsType.Issue)
