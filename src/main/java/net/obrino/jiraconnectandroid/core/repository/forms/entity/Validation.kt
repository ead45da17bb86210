/*
 * Validation rules for an answer, holding only whether an answer is required.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class Validation(
    val isRequired: Boolean,
)
