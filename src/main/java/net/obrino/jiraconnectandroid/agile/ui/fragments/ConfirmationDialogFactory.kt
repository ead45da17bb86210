/*
 * Supplies a factory that builds a new ConfirmationDialogFragment on every call instead of sharing
 * one instance.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import net.obrino.jiraconnectandroid.core.xmlUi.dialog.ConfirmationDialogFragment

private typealias ConfirmationDialogFactory = () -> ConfirmationDialogFragment

private val confirmationDialogFactory: ConfirmationDialogFactory = { ConfirmationDialogFragment() }
