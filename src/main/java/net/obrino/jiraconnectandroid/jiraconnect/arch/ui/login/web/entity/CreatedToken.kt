package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity

/**
 * A freshly created API token; token is the secret used as the password of the account.
 */
data class CreatedToken(
    val token: String,
)
