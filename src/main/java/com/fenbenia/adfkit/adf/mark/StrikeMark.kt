/*
 * Singleton mark with no attributes, always reporting MarkType.Strike as its type.
 */
package com.fenbenia.adfkit.adf.mark

object StrikeMark : Mark {
    override val type: MarkType
        get() = MarkType.Strike
}
