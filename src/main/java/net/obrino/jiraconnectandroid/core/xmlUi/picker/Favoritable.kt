/*
 * Gives an item a mutable favorite flag to read and toggle.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

interface Favoritable {
   var isFavorite: Boolean
}
