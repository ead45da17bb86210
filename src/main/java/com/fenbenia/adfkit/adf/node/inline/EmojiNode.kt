/*
 * Models an emoji inline node where only shortName is required, while id and text may be null; its
 * type is NodeType.Emoji.
 */
package com.fenbenia.adfkit.adf.node.inline

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class EmojiNode(val id: String?, val shortName: String, val text: String?) : AdfNode() {
    override val type: NodeType get() = NodeType.Emoji
}
