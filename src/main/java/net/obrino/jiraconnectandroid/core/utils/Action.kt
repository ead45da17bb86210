package net.obrino.jiraconnectandroid.core.utils

/**
 * The camera option that asked for the permission (see ImageSelectorActivity).
 */
internal enum class Action {
    Photo,
    Video,
}
