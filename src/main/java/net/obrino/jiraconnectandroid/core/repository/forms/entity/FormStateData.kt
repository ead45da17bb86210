/*
 * Holds a form's visibility, status and answers keyed by string, and its enums carry short raw
 * codes and display text.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class FormStateData(
    val visibility: Visibility?,
    val status: Status?,
    val answers: Map<String, FormAnswer>
) {
    /**
     * Each status pairs a one-letter raw code with a display title.
     */
    enum class Status(val raw: String, val title: String) {
        Open("o", "Open for edits"),
        Submitted("s", "Submitted"),
        Locked("l", "Locked")
    }

    enum class Visibility(val raw: String, val shortName: String, val fullName: String) {
        Internal("i", "Int", "Internal"),
        External("e", "Ext", "External")
    }

    enum class Action {
        Reopen,
        Submit,
        Lock,
        Unlock
    }
}
