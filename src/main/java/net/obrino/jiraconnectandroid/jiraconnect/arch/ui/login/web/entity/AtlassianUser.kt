/*
 * Holds a user's account id, display name and email, with optional picture, nickname and locale.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity

data class AtlassianUser(
    val accountId: String,
    val displayName: String,
    val email: String,
    val picture: String?,
    val nickname: String?,
    val locale: String?
)
