package net.obrino.jiraconnectandroid.core.utils

/**
 * Private to this file, so only code in Action.kt can use it.
 */
private enum class Action {
    Photo,
    Video,
}
