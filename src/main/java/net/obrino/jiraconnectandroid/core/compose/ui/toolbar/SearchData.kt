/*
 * Carries the callback to call with each changed search query.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.toolbar

data class SearchData(
    val onQueryChanged: (String) -> Unit,

    )
