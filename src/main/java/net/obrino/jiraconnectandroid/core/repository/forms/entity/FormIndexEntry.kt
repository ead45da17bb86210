/*
 * Summarizes one form by its Identifier, and its name, status and visibility may each be null.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier

data class FormIndexEntry(
    val id: Identifier,
    val name: String?,
    val status: FormStateData.Status?,
    val visibility: FormStateData.Visibility?
)
