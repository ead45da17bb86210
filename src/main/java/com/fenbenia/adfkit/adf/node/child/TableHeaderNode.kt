/*
 * Models a table header cell with the same fields and behaviour as the data cell. Its type is
 * TableHeader, and the class check in equals keeps a header from ever equalling a data cell.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableHeaderNode(
    val content: List<AdfNode>,
    override val background: String?,
    override val colspan: Int,
    val colwidth: List<Int>?,
    override val rowspan: Int,
) : TableCell() {

    /**
     * Set in the body, so copy() drops it and the new header starts again at -1.
     */
    override var globalPos: Int = -1

    override val type: NodeType
        get() = NodeType.TableHeader
    override val children: List<AdfNode>
        get() = content
    override val desiredWidth: List<Int>?
        get() = colwidth

    /**
     * globalPos is compared along with the constructor fields, so equal content at different
     * positions gives unequal headers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableHeaderNode) return false

        if (content != other.content) return false
        if (background != other.background) return false
        if (colspan != other.colspan) return false
        if (colwidth != other.colwidth) return false
        if (rowspan != other.rowspan) return false
        if (globalPos != other.globalPos) return false

        return true
    }

    /**
     * Mixes the fields equals compares, so equal headers hash alike; changing globalPos after the
     * header is stored as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + colspan
        result = 31 * result + (colwidth?.hashCode() ?: 0)
        result = 31 * result + rowspan
        result = 31 * result + globalPos
        return result
    }
}
