/*
 * Shortcut for a saved search; jql holds the query text and defaults to empty.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class IssueSearch(
    override val colorHex: String = "#108CA3",
    override val name: String,
    val jql: String = ""
) : Shortcut(
    colorHex = colorHex,
    name = name
) {
    /**
     * The icon is a fixed search drawable and does not depend on the query.
     */
    override val imgRes: Int = R.drawable.ic_search
}
