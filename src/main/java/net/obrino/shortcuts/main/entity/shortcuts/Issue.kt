/*
 * Shortcut to a single issue, carrying its IssueData and a fixed issue icon resource.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class Issue(
    override val colorHex: String = "#007758",
    override val name: String,
    val issue: IssueData
) : Shortcut(
    colorHex = colorHex,
    name = name
) {
    override val imgRes: Int = R.drawable.ic_issues
}
