/*
 * Reloads the fragment's view model data on every app bar update emission.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

internal suspend fun BaseAgileFragment.collectAppBarUpdates() {
    appBarViewModel.update.collect {
        viewModel.loadData()
    }
}
