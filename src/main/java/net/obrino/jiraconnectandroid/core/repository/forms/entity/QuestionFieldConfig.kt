/*
 * Pairs an optional field config id with an optional answer; either may be null.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class QuestionFieldConfig(
    val fieldConfigId: String?,
    val answer: FormAnswer?,
)
