/*
 * Builds a styled spannable for a text node. Each mark except alignment marks is passed to the
 * renderer that the factory returns for its type. Size, color and typeface get defaults only when
 * no mark produced that kind of span.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.inline

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.fenbenia.adfkit.adf.mark.AlignmentMark
import com.fenbenia.adfkit.adf.node.inline.TextNode
import com.fenbenia.adfkit.adfUI.customSpans.RoundedBackgroundSpan
import com.fenbenia.adfkit.adfUI.renderer.mark.MarkSpandererFactory
import com.fenbenia.adfkit.adfUI.renderer.mark.getRoundedBackgroundSpan
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class TextNodeSpanderer @Inject constructor(private val factory: MarkSpandererFactory) : InlineNodeSpanderer {
    override val type = NodeType.Text

    @Composable
    override fun renderNode(abstractNode: AdfNode): Spannable {
        val node = (abstractNode as TextNode)

        // This span is attached over the whole text only if some mark produced a
        // RoundedBackgroundSpan. That mark's own instance is skipped below.
        val roundedBackgroundSpan = getRoundedBackgroundSpan()
        // Marks with no renderer, or whose renderer returns null, are dropped. A renderer may
        // return several spans, and these are flattened into one list.
        val spans: List<Any> = node.marks
            .filter { it !is AlignmentMark }
            .filterNotNull()
            .mapNotNull { factory.getMarkSpanderer(it.type)?.composeSpan(it) }
            .flatten()
            .filterNotNull()
        return SpannableString(node.text).apply {
            if (spans.none { it is RoundedBackgroundSpan }) removeSpan(roundedBackgroundSpan)
            else setSpan(roundedBackgroundSpan, 0, node.text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The defaults are INCLUSIVE_INCLUSIVE. The typeface default is applied only on API 28
            // and later, where TypefaceSpan(Typeface) exists.
            if (spans.none { it is AbsoluteSizeSpan }) setSpan(AbsoluteSizeSpan(16, true), 0, node.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            if (spans.none { it is ForegroundColorSpan }) setSpan(ForegroundColorSpan(MaterialTheme.colorScheme.onSecondaryContainer.toArgb()), 0, node.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            if (spans.none { it is TypefaceSpan } && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) setSpan(TypefaceSpan(Typeface.DEFAULT), 0, node.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            spans.filter { it !is RoundedBackgroundSpan }.forEach {
                // A trailing space makes mark spans end-exclusive, so for "bold " the style does
                // not extend to text added after it.
                setSpan(it, 0, node.text.length, if (node.text.last() == ' ') Spanned.SPAN_INCLUSIVE_EXCLUSIVE else Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }
}
