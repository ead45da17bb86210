/*
 * Shared base for the two cell kinds, so a row can read children, width, spans and background from
 * either without knowing which kind it holds.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

sealed class TableCell : AdfNode() {
    /**
     * The only var here, so a position can be set on a cell after it has been built.
     */
    abstract var globalPos: Int
    abstract val children: List<AdfNode>
    abstract val desiredWidth: List<Int>?
    abstract val background: String?
    abstract val colspan: Int
    abstract val rowspan: Int
}
