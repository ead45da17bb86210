/*
 * Bundles a colour, a name and a jql string as a ShortcutDto tagged ShortcutsType.IssueSearch.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

public data class IssueSearchDto(
    public val colorHex: String,
    public val name: String,
    public val jql: String
): ShortcutDto(ShortcutsType.IssueSearch)
