/*
 * Describes one form question, where only type and label are required and jiraFieldConfig defaults
 * to null when omitted.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class FormQuestionData(
    val type: QuestionType,
    val choices: List<FormChoice>?,
    val defaultAnswer: FormAnswer?,
    val description: String?,
    val jiraField: String?,
    val jiraFieldConfig: String? = null,
    val label: String,
    val questionKey: String?,
    val validation: Validation?
)
