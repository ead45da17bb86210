/*
 * Draws a media node as an image loaded from its URL through UrlImage, but only when the media
 * type is External and a URL is present. Other media types and nodes without a URL produce no UI,
 * and neither the child callback nor the action listener is called.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.child

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenbenia.adfkit.adf.node.child.MediaNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class MediaNodeRenderer @Inject constructor() : NodeRenderer {
    override val type: NodeType
        get() = NodeType.Media

    @Composable
    override fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable (AdfNode) -> Unit, actionListener: (AdfAction) -> Unit) {
        // The cast throws ClassCastException for any node that is not a MediaNode.
        val mediaNode = nodeParameters.abstractNode as MediaNode

        // Only external media with a URL is shown
        if (mediaNode.mediaType == MediaNode.MediaType.External && mediaNode.url != null){
            // Passes a bare Modifier, so this renderer adds no size or padding of its own.
            UrlImage(mediaNode.url, null, Modifier)
        }
    }
}
