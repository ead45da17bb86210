/*
 * Logs each finished selection, then passes the same list unchanged to the supplied
 * onDoneSelection callback.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal class DoneSelectionListener<T>(
    private val onDoneSelection: (selected: List<T>) -> Unit
) : (List<T>) -> Unit {
    override fun invoke(done: List<T>) {
        LogUtilities.log("items selected $done")
        onDoneSelection(done)
    }
}
