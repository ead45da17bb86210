/*
 * Passes each rapid view id from the shared view model into setData.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

internal suspend fun BaseAgileFragment.collectRapidViewIds() {
    sharedViewModel.rapidViewId.collect {
        viewModel.setData(it)
    }
}
