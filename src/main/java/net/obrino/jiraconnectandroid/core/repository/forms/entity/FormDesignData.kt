/*
 * Holds a form's design: optional settings, ADF layout nodes, and questions in a map keyed by
 * string.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

data class FormDesignData(
    val settings: FormDesignSettingsData?,
    val layout: List<AdfNode>,
    val questions: Map<String, FormQuestionData>
)
