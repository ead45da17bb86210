/*
 * Describes an embedded card by its url, a wrappable layout and optional sizes, and reports
 * NodeType.EmbedCard as its node type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import com.fenbenia.adfkit.adf.node.commonAttrs.WrappableContentLayout
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Width and both original sizes are nullable Ints, so an absent size stays null rather than
 * becoming zero.
 */
data class EmbedCardNode(
    val url: String,
    val layout: WrappableContentLayout,
    val originalWidth: Int?,
    val originalHeight: Int?,
    val width: Int?
) : AdfNode() {
    override val type: NodeType
        get() = NodeType.EmbedCard

}
