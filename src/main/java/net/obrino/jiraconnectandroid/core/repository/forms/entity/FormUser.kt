package net.obrino.jiraconnectandroid.core.repository.forms.entity

/**
 * A user chosen as a form answer.
 */
data class FormUser(
    val id: String,
    val name: String,
)
