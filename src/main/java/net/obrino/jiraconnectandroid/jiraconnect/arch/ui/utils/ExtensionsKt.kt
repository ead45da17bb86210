/*
 * Maps a nullable flag to view visibility: true shows, false removes from layout, null hides but
 * keeps space.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils

import android.view.View

fun View.setVisible(visible: Boolean?) {
    visibility = when (visible) {
        true -> View.VISIBLE
        false -> View.GONE
        null -> View.INVISIBLE
    }
}
