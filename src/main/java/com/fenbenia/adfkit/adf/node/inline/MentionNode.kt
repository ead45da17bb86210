/*
 * Models a mention inline node identified by a required id, with text, accessLevel and userType
 * left nullable; its type is NodeType.Mention.
 */
package com.fenbenia.adfkit.adf.node.inline

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MentionNode(val id: String, val text: String?, val accessLevel: String?, val userType: String?) :
    AdfNode() {
    override val type: NodeType get() = NodeType.Mention
}
