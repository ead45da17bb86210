package net.obrino.jiraconnectandroid.agile.ui.fragments

/**
 * isDragEnabled gates starting a drag at the source item; isDropAllowed vets each source and
 * target pair.
 */
interface DragAndDropController {

    /**
     * Check if drag should be enabled for item at [columnPosition] and [rowPosition]
     */
    fun isDragEnabled(columnPosition: Int, rowPosition: Int): Boolean

    /**
     * Check dragging an item from [fromColumnPosition]/[fromRowPosition] to
     * [toColumnPosition]/[toRowPosition] should be allowed
     */
    fun isDropAllowed(
        fromColumnPosition: Int,
        fromRowPosition: Int,
        toColumnPosition: Int,
        toRowPosition: Int
    ): Boolean

}
