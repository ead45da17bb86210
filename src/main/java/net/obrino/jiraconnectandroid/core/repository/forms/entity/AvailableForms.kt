/*
 * Holds the selectable forms as two separate lists, recommended and available.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class AvailableForms(
    val recommended: List<AvailableForm>,
    val available: List<AvailableForm>,
)
