/*
 * Maps the emphasis mark to a single italic StyleSpan; the mark's contents are ignored, and each
 * call creates a new span.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType

class EmMarkSpanderer : TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.EM

    @Composable
    override fun composeSpan(abstractMark: Mark) = listOf(StyleSpan(Typeface.ITALIC))
}
