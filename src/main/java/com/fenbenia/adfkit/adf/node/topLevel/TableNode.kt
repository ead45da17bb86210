/*
 * Immutable table node that holds row content, a number-column flag and an optional layout, and
 * always reports Table as its type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableNode(
    val content: List<AdfNode>,
    val isNumberColumnEnabled: Boolean,
    val layout: LayoutType?,
) : AdfNode() {
    override val type: NodeType = NodeType.Table

    /**
     * The raw strings differ from the enum names, for example FullWidth becomes "full-width", so
     * string lookups must match on raw.
     */
    enum class LayoutType(val raw: String) {
        Default("default"),
        FullWidth("full-width"),
        Wide("wide")
    }
}
