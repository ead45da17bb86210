package com.fenbenia.adfkit.adfUI.renderer.node

import androidx.compose.runtime.Composable
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

interface NodeRenderer {
    val type: NodeType

    /**
     * content lets an implementation hand nested nodes back to the caller for rendering; onAction
     * passes AdfAction values up.
     */
    @Composable
    fun RenderNode(parameters: NodeParameters, content: @Composable ((AdfNode) -> Unit), onAction: (AdfAction) -> Unit)
}
