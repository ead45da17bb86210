/*
 * Turns a link mark into one URLSpan for its href; the cast throws for any mark that is not a
 * LinkMark.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.LinkMark
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType

class LinkMarkSpanderer : TextMarkSpanderer {
    override val type: MarkType
        get() = MarkType.Link

    @Composable
    override fun composeSpan(abstractMark: Mark) : List<Any> {
        val mark = abstractMark as LinkMark
        return listOf(URLSpan(mark.href))
    }
}
