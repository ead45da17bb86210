package net.obrino.jiraconnectandroid.core.repository.dashboard.entity

/**
 * One user preference of a gadget (name and value), e.g. "filterId" or "statType".
 */
data class UserPrefsFieldData(
    val name: String,
    val value: String
)
