/*
 * Returns true only when neither drag nor multiselect is enabled.
 */
package net.obrino.shortcuts.main.presentation

internal fun combineDragEnabled(

    isDragEnabled: Boolean,
    isMultiselectEnabled: Boolean,
): Boolean {
    return !isDragEnabled && !isMultiselectEnabled
}
