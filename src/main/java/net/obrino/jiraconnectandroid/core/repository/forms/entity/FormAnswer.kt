/*
 * An answer to one form question, where each kind of value is optional and null by default, with a
 * check for whether anything is filled in.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

data class FormAnswer(
    val text: String? = null,
    val date: String? = null,
    val time: String? = null,
    val choices: List<String>? = null,
    val choiceObjects: List<FormChoice>? = null,
    val users: List<FormUser>? = null,
    val adf: AdfNode? = null,
    val files: List<FormFile>? = null,
) {
    /**
     * This is true only if text, date, time and adf are null and every list is null or empty. For
     * example, choices set to an empty list still counts as empty, while text set to "" does not.
     */
    val isEmpty: Boolean
        get() {
            return text == null && date == null && time == null
                    && (choices?.isEmpty() != false)
                    && (choiceObjects?.isEmpty() != false)
                    && (users?.isEmpty() != false)
                    && adf == null
                    && (files?.isEmpty() != false)
        }
}
