/*
 * Holds an empty action for places where a callback must do nothing.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

private typealias NoOpAction = () -> Unit

/**
 * Empty action
 */
private val noOpAction: NoOpAction = {}
