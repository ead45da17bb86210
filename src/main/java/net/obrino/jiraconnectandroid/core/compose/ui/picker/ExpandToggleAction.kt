/*
 * No-argument action that asks the listener to flip the captured expanded value.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

internal class ExpandToggleAction(
    private val onExpandChangedListener: (Boolean) -> Unit,
    private val expanded: Boolean
) : () -> Unit {
    override fun invoke() = onExpandChangedListener(!expanded)
}
