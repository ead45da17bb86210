/*
 * Turns the Strike mark into one StrikethroughSpan, which draws a line through the marked text.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.text.style.StrikethroughSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType

class StrikeMarkSpanderer: TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.Strike

    @Composable
    override fun composeSpan(abstractMark: Mark): List<Any> {
        // The mark's contents are ignored, and each call builds a fresh span.
        return listOf(StrikethroughSpan())
    }
}
