package net.obrino.jiraconnectandroid.core.repository.forms.entity

/**
 * A form template that can be added to an issue: its id (value) and its name (label).
 */
data class AvailableForm(
    val value: String,
    val label: String,
)
