/*
 * Immutable node that holds media child nodes, a wrapping layout and an optional width, and always
 * reports MediaSingle as its type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import com.fenbenia.adfkit.adf.node.commonAttrs.WrappableContentLayout
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MediaSingleNode(
    val content: List<AdfNode>,
    val layout: WrappableContentLayout,
    val width: Float?,
) : AdfNode() {
    override val type: NodeType = NodeType.MediaSingle
}
