/*
 * Singleton mark with no attributes, always reporting MarkType.Strong as its type.
 */
package com.fenbenia.adfkit.adf.mark

object StrongMark : Mark {
    override val type: MarkType
        get() = MarkType.Strong
}
