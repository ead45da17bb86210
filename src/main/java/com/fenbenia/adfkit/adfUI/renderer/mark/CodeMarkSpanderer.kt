/*
 * Styles inline code marks with a monospace typeface on API 28 and up, a fixed size of 13, and a
 * rounded background span. The mark's own contents are not read.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.graphics.Typeface
import android.os.Build
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType

class CodeMarkSpanderer : TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.Code

    @Composable
    override fun composeSpan(abstractMark: Mark) : List<Any> {
        val span = mutableListOf<Any>()

        // On older versions TypefaceSpan cannot take a Typeface, so the text keeps its face; the
        // size and background spans are still added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            span.add(TypefaceSpan(Typeface.MONOSPACE))
        }
        span.add(AbsoluteSizeSpan(13, true))
        span.add(getRoundedBackgroundSpan())
        return span
    }
}
