/*
 * Turns a SubSup mark into a span that raises or lowers the text, plus a fixed small text size.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.adf.mark.SubSupMark

class SubSupMarkSpanderer: TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.SubSup

    @Composable
    override fun composeSpan(abstractMark: Mark): List<Any> {
        // The cast throws ClassCastException if it is given any other Mark class.
        val mark = abstractMark as SubSupMark
        val span: MetricAffectingSpan = when (mark.innerType) {
            SubSupMark.SubSupType.Sub -> SubscriptSpan()
            SubSupMark.SubSupType.Sup -> SuperscriptSpan()
        }
        // The size is fixed at 12 dip, because the true flag means dip, whatever the surrounding
        // text size is.
        val sizeSpan = AbsoluteSizeSpan(12, true)

        return listOf(span, sizeSpan)
    }
}
