/*
 * Immutable panel node that pairs its child content with one of five panel kinds and always
 * reports Panel as its type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class PanelNode(
    val content: List<AdfNode>,
    val panelType: PanelType,
) : AdfNode() {
    override val type: NodeType = NodeType.Panel

    /**
     * Adding an entry to this closed set breaks any exhaustive when expression over it.
     */
    enum class PanelType {
        Note,
        Info,
        Warning,
        Success,
        Error
    }
}
