/*
 * Builds the UserInfo entity from a UserInfoDto and hands the avatar block to AvatarMapper.
 */
package net.obrino.jiraconnectandroid.core.repository.user.entity

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.user.remote.api.UserInfoDto

class UserInfoMapper @Inject constructor(
        private val avatarMapper: AvatarMapper
) {

    fun mapToData(dto: UserInfoDto): UserInfo {
        // accountId tries username, then name, then key, and is empty only when all four are null.
        return UserInfo(
                accountId = dto.accountId ?: dto.username ?: dto.name ?: dto.key ?: "",
                emailAddress = dto.emailAddress,
                avatarUrls = avatarMapper.mapToData(dto.avatarUrls),
                avatarUrl = dto.avatarUrl,
                displayName = dto.displayName
        )
    }
}
