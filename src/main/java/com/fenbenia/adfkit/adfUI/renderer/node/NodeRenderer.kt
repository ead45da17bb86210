package com.fenbenia.adfkit.adfUI.renderer.node

import androidx.compose.runtime.Composable
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

interface NodeRenderer {
    val type: NodeType

    /**
     * childRenderingAction lets an implementation hand nested nodes back to the caller for rendering; actionListener
     * passes AdfAction values up.
     */
    @Composable
    fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable ((AdfNode) -> Unit), actionListener: (AdfAction) -> Unit)
}
