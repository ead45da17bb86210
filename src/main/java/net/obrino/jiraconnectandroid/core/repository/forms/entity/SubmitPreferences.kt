/*
 * Form submission options, where lock may be null when no preference is given.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class SubmitPreferences(
    val lock: Boolean?,
)
