/*
 * Holds one account's settings, its credential and delete flags, and a validity check.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.config

data class ConfigAccount(
    val guid: String,
    val url: String?,
    val userName: String?,
    val authType: String?,
    val rememberCredentials: Boolean,
    val canDelete: Boolean,
) {
    /**
     * True only with a non-null url and a non-blank guid; the other fields are not checked.
     */
    fun isValid(): Boolean {
        if (url != null && guid.isNotBlank()) return true
        return false
    }
}
