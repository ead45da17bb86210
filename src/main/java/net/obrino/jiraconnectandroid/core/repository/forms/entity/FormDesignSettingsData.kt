/*
 * Optional form design settings, where every field may be null, including the submit preferences.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class FormDesignSettingsData(
    val templateId: Int?,
    val name: String?,
    val submit: SubmitPreferences?
)
