package net.obrino.jiraconnectandroid.core.ui.image

/**
 * The camera option that asked for the permission (see ImageSelectorActivity).
 */
internal enum class Action {
    Photo,
    Video;
}
