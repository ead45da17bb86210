/*
 * Models a table data cell whose constructor fields feed TableCell's members. It adds a mutable
 * globalPos, and its hand-written equality and hashing include that position.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableCellNode(
    val content: List<AdfNode>,
    val colwidth: List<Int>?,
    override val colspan: Int,
    override val rowspan: Int,
    override val background: String?,
) : TableCell() {

    /**
     * Declared in the body, so copy() and the component functions leave it out, and copy() starts
     * the new cell back at -1.
     */
    override var globalPos: Int = -1

    override val type: NodeType
        get() = NodeType.TableCell
    override val children: List<AdfNode>
        get() = content
    override val desiredWidth: List<Int>?
        get() = colwidth

    /**
     * Written by hand so globalPos counts too: two cells with equal content but different
     * positions are unequal, so a copy() of a positioned cell does not equal it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableCellNode) return false

        if (content != other.content) return false
        if (background != other.background) return false
        if (colspan != other.colspan) return false
        if (colwidth != other.colwidth) return false
        if (rowspan != other.rowspan) return false
        if (globalPos != other.globalPos) return false

        return true
    }

    /**
     * Folds in the same six fields as equals with factor 31, so equal cells hash alike; changing
     * globalPos while the cell is a hash key changes its hash.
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
