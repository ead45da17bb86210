/*
 * Bundles the app bar settings that AppBarViewModel.setParams applies in one coroutine.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.appBar

data class AppBarParameters(
    val title: String? = null,
    val menuActionItems: Int? = null,
    val navigationIconType: AppBar.NavigationType? = null,
    val hasOwnOptionsMenu: Boolean = false,)
