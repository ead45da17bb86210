/*
 * Holds a user group's id, name and html as plain strings.
 */
package net.obrino.jiraconnectandroid.core.repository.user.entity

data class UserGroup(
        val id: String,
        val name: String,
        val html: String
)
