/*
 * Mark carrying an optional text size in sp and a Normal or Heading thickness level.
 */
package com.fenbenia.adfkit.adf.mark

data class TextAttributesMark(val textSizeSp: Int?, val thicknessLevel: Level) : Mark {
    override val type = MarkType.AdditionalTextAttributes
    enum class Level {
        Normal,
        Heading
    }
}
