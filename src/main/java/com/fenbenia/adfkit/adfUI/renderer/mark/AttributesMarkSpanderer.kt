/*
 * Turns an additional-text-attributes mark into Android spans: an absolute size when a size is
 * set, and bold for the heading level. composeSpan picks the API 33 or older variant at run time.
 * The two variants differ only in how the bold span is built.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.graphics.Typeface
import android.os.Build
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.adf.mark.TextAttributesMark

class AttributesMarkSpanderer : TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.AdditionalTextAttributes

    @Composable
    override fun composeSpan(abstractMark: Mark) : List<Any> {
        // Throws ClassCastException for any other mark class.
        val mark = abstractMark as TextAttributesMark

        // The API 33 variant is public but carries RequiresApi, so other callers need the same
        // version check.
        return if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.TIRAMISU) composeSpan33(mark) else composeSpanPre33(mark)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun composeSpan33(mark: TextAttributesMark) : List<Any> {
        val span = mutableListOf<Any>()
        mark.textSizeSp?.let {
            // toInt truncates, so 14.7 becomes 14; true makes the span scale the size by screen
            // density.
            span.add(AbsoluteSizeSpan(it.toInt(), true))
        }
        if (mark.thicknessLevel == TextAttributesMark.Level.Heading) {
           // The two-argument constructor exists only from API 33; its second argument is a
           // font-weight adjustment, here -100.
           span.add(StyleSpan(Typeface.BOLD, -100))
        }
        return span
    }

    private fun composeSpanPre33(mark: TextAttributesMark): List<Any> {
        val span = mutableListOf<Any>()
        mark.textSizeSp?.let {
            span.add(AbsoluteSizeSpan(it.toInt(), true))
        }
        if (mark.thicknessLevel == TextAttributesMark.Level.Heading) {
            span.add(StyleSpan(Typeface.BOLD))
        }
        return span
    }
}
