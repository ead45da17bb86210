/*
 * Models an inline media node reporting NodeType.MediaInline, with width, height, id, collection
 * and occurrenceKey all nullable.
 */
package com.fenbenia.adfkit.adf.node.inline

import com.fenbenia.adfkit.adf.node.child.MediaNode
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MediaInlineNode(
    val width: Int?,
    val height: Int?,
    val id: String?,
    val mediaType: MediaNode.MediaType,
    val collection: String?,
    val occurrenceKey: String?
) : AdfNode() {
    override val type: NodeType get() = NodeType.MediaInline
}
