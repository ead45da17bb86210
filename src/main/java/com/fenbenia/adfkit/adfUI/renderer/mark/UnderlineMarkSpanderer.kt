/*
 * Turns the Underline mark into one UnderlineSpan for the marked text.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType

class UnderlineMarkSpanderer: TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.Underline

    @Composable
    override fun composeSpan(abstractMark: Mark): List<Any> {
        // The mark's contents are ignored, and each call builds a fresh span.
        return listOf(UnderlineSpan())
    }
}
