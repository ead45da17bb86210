/*
 * Number of taps LoggingInteractor needs before it toggles manual file logging.
 */
@file:JvmName("LoggingInteractorKt")

package net.obrino.jiraconnectandroid.core.utils

const val NUMBER_OF_CLICK_TO_ENABLE_LOGGING = 5
