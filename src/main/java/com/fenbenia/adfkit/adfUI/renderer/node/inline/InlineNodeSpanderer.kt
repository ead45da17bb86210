/*
 * Defines the contract for inline node renderers: each one reports the node type it handles and
 * turns a node into a styled Spannable.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.inline

import android.text.Spannable
import androidx.compose.runtime.Composable
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

interface InlineNodeSpanderer {
    /**
     * This is composable so that implementations can read MaterialTheme colors while they build
     * spans.
     */
    @Composable
    fun renderNode(abstractNode: AdfNode): Spannable

    val type: NodeType
}
