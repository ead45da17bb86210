/*
 * Renders the document root by casting the node from the parameters and handing each child, in
 * order, to the caller-supplied childRenderingAction inside a top-start column. An outer box
 * paints the theme's primaryContainer colour across the full width, while the caller's modifier
 * applies only to the inner column.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fenbenia.adfkit.adf.node.RootNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.RootNodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class RootNodeRendererImpl @Inject constructor() : RootNodeRenderer() {

    override val type: NodeType
        get() = NodeType.Root

    @Composable
    override fun RenderRootNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        modifier: Modifier,
        actionListener: (AdfAction) -> Unit,
    ) {
        // The cast throws ClassCastException if the parameters hold anything other than a
        // RootNode.
        val rootNode = nodeParameters.abstractNode as RootNode
        // This chain starts from a fresh Modifier rather than the parameter, so any padding the
        // caller supplies falls inside the coloured background.
        val actionModifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer).fillMaxWidth()
        Box(
            modifier = actionModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.then(modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Null content yields an empty column. The actionListener is not used in this
                // method.
                rootNode.content?.forEach {
                    childRenderingAction(it)
                }
            }
        }
    }
}
