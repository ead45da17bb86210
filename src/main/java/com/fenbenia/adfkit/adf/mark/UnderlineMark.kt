/*
 * Singleton mark with no attributes, always reporting MarkType.Underline as its type.
 */
package com.fenbenia.adfkit.adf.mark

object UnderlineMark : Mark {
    override val type: MarkType
        get() = MarkType.Underline
}
