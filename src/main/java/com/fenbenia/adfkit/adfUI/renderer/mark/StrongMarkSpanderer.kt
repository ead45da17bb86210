/*
 * Turns the Strong mark into a bold StyleSpan for the marked text.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType

class StrongMarkSpanderer: TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.Strong

    @Composable
    override fun composeSpan(abstractMark: Mark): List<Any> {
        // Only Typeface.BOLD is set, and the mark itself is not read.
        return listOf(StyleSpan(Typeface.BOLD))
    }
}
