/*
 * Feeds selected menu item ids from the app bar view model to MenuItemSelectionCollector,
 * suspending while it collects.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

internal suspend fun BaseAgileFragment.collectSelectedMenuItems() {
    appBarViewModel.selectedMenuItem.collect(
        MenuItemSelectionCollector<Int>(
            this
        )
    )
}
