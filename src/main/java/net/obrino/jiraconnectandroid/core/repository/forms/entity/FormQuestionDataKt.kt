/*
 * Adds a null-aware emptiness check for answers and conversions between FormUser and UserInfo.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo

/**
 * A null answer counts as empty.
 */
fun FormAnswer?.isNullOrEmpty() = this?.isEmpty ?: true

fun FormUser.toUserInfo() = UserInfo(id, null, null, null, name)

fun UserInfo.toFormUser() = FormUser(
    id = accountId,
    name = displayName
)
