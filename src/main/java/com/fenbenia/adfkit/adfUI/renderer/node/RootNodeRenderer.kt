/*
 * Base class for renderers of the root node: it makes the inherited RenderNode a no-op, so
 * subclasses draw only in RenderRootNode. RenderRootNode also takes a Modifier, which
 * NodeRenderersWrapper supplies by checking for this type.
 */
package com.fenbenia.adfkit.adfUI.renderer.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

abstract class RootNodeRenderer: NodeRenderer {

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        actionListener: (AdfAction) -> Unit,
    ) {
        //This render function is not allowed for RootNodes.
        //Please see [RenderRootNode]
    }

    @Composable
    abstract fun RenderRootNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        modifier: Modifier,
        actionListener: (AdfAction) -> Unit,
    )
}
