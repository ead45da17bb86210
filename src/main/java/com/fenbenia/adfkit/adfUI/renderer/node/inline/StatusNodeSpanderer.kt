/*
 * Turns a status node into an uppercase, bold, 12-dip pill. A RoundedBackgroundSpan draws the
 * tinted fill and the text color. Both colors come from the node's color type and are adjusted for
 * the current dark-mode flag. The two private lookups map each color type to a translucent
 * background and a theme text color. They read MaterialTheme, so they and renderNode can run only
 * during composition.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.inline

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.fenbenia.adfkit.adf.node.inline.StatusNode
import com.fenbenia.adfkit.adfUI.adjustForDarkMode
import com.fenbenia.adfkit.adfUI.customSpans.RoundedBackgroundSpan
import com.fenbenia.adfkit.adfUI.Blue
import com.fenbenia.adfkit.adfUI.DarkBlue
import com.fenbenia.adfkit.adfUI.Green
import com.fenbenia.adfkit.adfUI.Grey
import com.fenbenia.adfkit.adfUI.Purple
import com.fenbenia.adfkit.adfUI.Red
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import net.obrino.jiraconnectandroid.core.utils.dpToPx

class StatusNodeSpanderer @Inject constructor() : InlineNodeSpanderer {
    override val type = NodeType.Status

    @Composable
    override fun renderNode(abstractNode: AdfNode): Spannable {
        // This is an unchecked cast: any node whose runtime type is not StatusNode throws
        // ClassCastException here.
        val node = (abstractNode as StatusNode)

        // Each of the three spans runs from 0 to node.text.length.
        return SpannableString(node.text.uppercase()).apply {
            // The fill and text colors are computed on each call. The corner radius is 8 dp
            // converted to pixels. The next argument passes 8.dp.value, which is the bare number
            // 8.
            setSpan(
                RoundedBackgroundSpan(
                    getColorByType(node.color).adjustForDarkMode(CoreApp.isInDarkMode()).toArgb(),
                    getTextColorByType(node.color).adjustForDarkMode(CoreApp.isInDarkMode()).toArgb(),
                    8f.dpToPx(),
                    8.dp.value,
                    adjustVerticalAlignment = true
                ),
                0,
                node.text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), 0, node.text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // With dip set to true, the size is 12 density-independent pixels, smaller than the 16
            // that text nodes use by default.
            setSpan(AbsoluteSizeSpan(12, true), 0, node.text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    @Composable
    private fun getColorByType(type: StatusNode.ColorType): Color {
        return when(type) {
            // Fills are the base color at 15% alpha. Yellow alone uses 20%.
            StatusNode.ColorType.Neutral -> Color.Gray.copy(alpha = 0.15f)
            StatusNode.ColorType.Purple -> MaterialTheme.colorScheme.Purple.copy(alpha = 0.15f)
            StatusNode.ColorType.Blue -> Color.Blue.copy(alpha = 0.15f)
            StatusNode.ColorType.Red -> Color.Red.copy(alpha = 0.15f)
            StatusNode.ColorType.Yellow -> Color.Yellow.copy(alpha = 0.2f)
            StatusNode.ColorType.Green -> Color.Green.copy(alpha = 0.15f)
        }
    }

    @Composable
    private fun getTextColorByType(type: StatusNode.ColorType): Color {
        return when(type) {
            StatusNode.ColorType.Neutral -> MaterialTheme.colorScheme.Grey
            StatusNode.ColorType.Purple -> MaterialTheme.colorScheme.Purple
            StatusNode.ColorType.Blue -> MaterialTheme.colorScheme.Blue
            StatusNode.ColorType.Red -> MaterialTheme.colorScheme.Red
            // Yellow status text is drawn in the theme's DarkBlue rather than in a yellow shade.
            StatusNode.ColorType.Yellow -> MaterialTheme.colorScheme.DarkBlue
            StatusNode.ColorType.Green -> MaterialTheme.colorScheme.Green
        }
    }
}
