/*
 * Helpers for views: onQueryChanged forwards each SearchView text change to a callback, and dpToPx
 * converts dp to pixels using the screen density from CoreApp.context.
 */
package net.obrino.jiraconnectandroid.core.utils

import androidx.appcompat.widget.SearchView

import net.obrino.jiraconnectandroid.core.CoreApp

fun SearchView.onQueryChanged(item: (String?) -> Unit) {
    setOnQueryTextListener(null)

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            item.invoke(newText)
            return true
        }
    })
}

/**
 * Adding 0.5 before toInt rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5,
 * where plain truncation would give 4.
 */
fun Float.dpToPx() = (this * CoreApp.context.resources.displayMetrics.density + 0.5).toInt()

fun Int.dpToPx() =
    (this * CoreApp.context.resources.displayMetrics.density + 0.5).toInt()
