/*
 * Feeds board-selection-enabled values from the shared view model to BoardSelectionCollector,
 * suspending while it collects.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

internal suspend fun BaseAgileFragment.collectBoardSelectionEnabled() {
    sharedViewModel.isBoardSelectionEnabled.collect(BoardSelectionCollector<Boolean>(this))
}
