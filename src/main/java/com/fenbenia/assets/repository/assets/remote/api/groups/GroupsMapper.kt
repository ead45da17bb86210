/*
 * Turns picker group DTOs into UserGroup entities, one per item, keeping list order.
 */
package com.fenbenia.assets.repository.assets.remote.api.groups

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserGroup

class GroupsMapper @Inject constructor(
) {

    fun mapToData(localResult: List<UserGroupDto>): List<UserGroup> {
        return localResult.map { mapToData(it) }
    }

    fun mapToData(dto: UserGroupDto): UserGroup {
        // The first argument falls back from groupname to groupId to the non-null name, so it
        // always has a value.
        return UserGroup(
                dto.groupname ?: dto.groupId ?: dto.name,
                dto.name,
                dto.html
        )
    }

}
