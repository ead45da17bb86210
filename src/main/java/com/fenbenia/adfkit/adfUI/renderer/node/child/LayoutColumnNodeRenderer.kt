/*
 * Declares a Compose renderer for layout-column nodes that is built through an injectable
 * no-argument constructor and whose RenderNode draws nothing, ignoring its node parameters, child
 * callback and action listener.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.child

import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class LayoutColumnNodeRenderer @Inject constructor() : NodeRenderer {

    var multiColumnMode = true

    /**
     * Reports NodeType.LayoutColumn as the kind of node this renderer is tied to.
     */
    override val type: NodeType
        get() = NodeType.LayoutColumn

    // Layout columns currently render nothing.
    @Composable
    override fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable (AdfNode) -> Unit, actionListener: (AdfAction) -> Unit) {
    }
}
