/*
 * Debug toggles with readable titles; each constant's name also serves as its boolean preferences
 * key.
 */
package net.obrino.jiraconnectandroid.core.config

enum class DebugPreferenceType(val title: String) {
    DashboardLegacyFromShortcuts("Navigate to legacy Dashboard screen from shorcuts"),
    DashboardLegacy("Navigate to legacy Dashboard screen from all sources"),
}
