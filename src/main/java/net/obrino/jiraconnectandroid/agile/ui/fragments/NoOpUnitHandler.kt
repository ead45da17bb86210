/*
 * Holds a handler that accepts Unit and does nothing with it.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

private typealias NoOpUnitHandler = (Unit) -> Unit

private val noOpUnitHandler: NoOpUnitHandler = {}
