/*
 * Content-free node whose only state is its fixed Rule type tag.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * It cannot be a data class, because Kotlin needs at least one constructor property for that.
 */
class RuleNode : AdfNode() {
    override val type: NodeType = NodeType.Rule
}
