/*
 * Immutable record of one titled debug option, its type and whether it is selected.
 */
package net.obrino.jiraconnectandroid.profile.debug

import net.obrino.jiraconnectandroid.core.config.DebugPreferenceType

/**
 * Being a data class, instances are equal when all three fields match.
 */
data class DebugPreference(val title: String, val type: DebugPreferenceType, val selected: Boolean)
