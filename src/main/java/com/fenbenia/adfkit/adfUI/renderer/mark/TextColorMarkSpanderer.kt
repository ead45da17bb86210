/*
 * Turns a TextColor mark into a ForegroundColorSpan built from its color string; a string that
 * can't be parsed is logged and yields no span, so the text keeps its default color.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.adf.mark.TextColorMark
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class TextColorMarkSpanderer: TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.TextColor

    @Composable
    override fun composeSpan(abstractMark: Mark): List<Any> {
        val mark = abstractMark as TextColorMark
        val color = mark.color
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a named color, and throws
        // IllegalArgumentException for anything else.
        val parsedColor = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            LogUtilities.logException("can't parse color $color", e)
            null
        }
        // An empty list adds no styling.
        return if (parsedColor != null) {
            listOf(ForegroundColorSpan(parsedColor))
        } else {
            emptyList()
        }
    }
}
