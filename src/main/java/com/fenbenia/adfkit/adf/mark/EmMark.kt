/*
 * Singleton mark with no attributes, always reporting MarkType.EM as its type.
 */
package com.fenbenia.adfkit.adf.mark

object EmMark : Mark {
    override val type: MarkType
        get() = MarkType.EM
}
