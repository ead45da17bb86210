/*
 * Describes one picker row: its display text, keys, image URL, header info, and mutable selected
 * and disabled flags.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

interface IPickable {
   var text: String?
   var key : String?
   var extras: String?
   var internalKey: String?
   var imageURL: String?
   var isHeaded : Boolean
   var headerText: String?
   var isSelected: Boolean
   var isDisabled: Boolean
}
