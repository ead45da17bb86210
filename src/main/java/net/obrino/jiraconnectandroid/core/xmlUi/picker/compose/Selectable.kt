/*
 * Declares the common shape of a pickable entry: a title plus an optional icon URL.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.compose

interface Selectable {
    val iconUrl: String?
    val title: String
}
