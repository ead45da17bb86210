/*
 * Holds a button's text together with a no-argument action; data-class equality compares both
 * fields.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

data class DialogButton(val text: String, val onClickAction: () -> Unit)
