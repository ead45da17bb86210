package net.obrino.shortcuts.main.data.remote.shortcuts

/**
 * The superclass call fixes type to CreateIssue.
 */
data class CreateIssueDto(
    val colorHex: String,
    val name: String
) : ShortcutDto(ShortcutsType.CreateIssue)
