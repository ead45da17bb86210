/*
 * Converts a set of avatar URLs from the DTO to the AvatarUrls entity and back, copying the four
 * sizes (48, 32, 24, 16) field by field. A null input gives null, so a missing avatar block stays
 * missing in both directions.
 */
package net.obrino.jiraconnectandroid.core.repository.user.entity

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

class AvatarMapper @Inject constructor() {

    /**
     * UserInfoMapper uses this when it builds UserInfo from a UserInfoDto.
     */
    fun mapToData(from: AvatarUrlsDto?): AvatarUrls? {
        return from?.let {
            AvatarUrls(
                    avatar48 = it.avatar48,
                    avatar32 = it.avatar32,
                    avatar24 = it.avatar24,
                    avatar16 = it.avatar16
            )
        }
    }

    fun mapToDto(from: AvatarUrls?): AvatarUrlsDto? {
        return from?.let {
            AvatarUrlsDto(
                    avatar48 = it.avatar48,
                    avatar32 = it.avatar32,
                    avatar24 = it.avatar24,
                    avatar16 = it.avatar16
            )
        }
    }
}
