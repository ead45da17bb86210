/*
 * Turns a hard-break node into a spannable that holds just a newline and no spans.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.inline

import android.text.Spannable
import android.text.SpannableString
import androidx.compose.runtime.Composable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class HardBreakNodeSpanderer @Inject constructor() : InlineNodeSpanderer {
    override val type = NodeType.HardBreak

    /**
     * The node argument is never read, so every hard break yields the same unstyled newline.
     */
    @Composable
    override fun renderNode(abstractNode: AdfNode): Spannable = SpannableString("\n")
}
