/*
 * Copies each loading value onto the pull-to-refresh indicator; once the fragment's binding is
 * null, values are ignored.
 */
package net.obrino.shortcuts.main.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows or hides the pull-to-refresh indicator.
 */
internal class LoadingCollector(
    private val fragment: ShortcutsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding?.swipeRefresh?.isRefreshing = value
    }
}
