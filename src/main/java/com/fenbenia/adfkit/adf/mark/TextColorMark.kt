/*
 * Mark carrying a text colour held as a plain string.
 */
package com.fenbenia.adfkit.adf.mark

data class TextColorMark(val color: String) : Mark {
    override val type = MarkType.TextColor
}
