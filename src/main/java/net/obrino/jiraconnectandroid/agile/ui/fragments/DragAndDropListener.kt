package net.obrino.jiraconnectandroid.agile.ui.fragments

import net.obrino.jiraconnectandroid.agile.entity.Status

/**
 * Receives the drag events of the board view. A drop within one column carries no status; a drop
 * into another column carries the status picked on the transition overlay, if any.
 */
interface DragAndDropListener {

    fun onDragStarted(column: Int, row: Int)

    fun onDragChangedPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int)

    fun onDrop(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int, newStatus: Status? = null)
}
