/*
 * An option in a choice question, with selected and otherLabel left outside equals and copy.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class FormChoice(
    val id: String,
    val label: String,
    val other: Boolean?,
) {
    var selected: Boolean = false

    var otherLabel: String? = null
}
