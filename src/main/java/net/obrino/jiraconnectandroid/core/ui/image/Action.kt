package net.obrino.jiraconnectandroid.core.ui.image

/**
 * Private, so only code in this file can use it.
 */
private enum class Action {
    Photo,
    Video;
}
