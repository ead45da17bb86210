/*
 * Declares a selection limit constant, compiled into class ProviderKt.
 */
@file:JvmName("ProviderKt")

package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

const val MAX_POSSIBLE_SELECTION = 500
