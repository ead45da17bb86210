/*
 * Singleton mark with no attributes, always reporting MarkType.Code as its type.
 */
package com.fenbenia.adfkit.adf.mark

object CodeMark : Mark {
    override val type: MarkType
        get() = MarkType.Code
}
