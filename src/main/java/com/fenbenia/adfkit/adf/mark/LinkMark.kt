/*
 * Link mark carrying a target href and an optional, nullable title.
 */
package com.fenbenia.adfkit.adf.mark

data class LinkMark(val href: String, val title: String?) : Mark {
    override val type = MarkType.Link
}
