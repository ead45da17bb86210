/*
 * Maps attribute DTOs for users, groups, statuses, projects and repositories to their UI entities
 * through stateless overloads, each chosen by DTO type. Each overload copies fields into the
 * entity constructor by position. Only the status overload transforms a value, turning the raw
 * category into an enum constant.
 */
package com.fenbenia.assets.repository.assets.mapper

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetBitbucketRepoDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetGroupDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetProjectDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetStatusDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetUserDto
import com.fenbenia.assets.ui.entity.attribute.AssetBitbucketRepo
import com.fenbenia.assets.ui.entity.attribute.AssetGroup
import com.fenbenia.assets.ui.entity.attribute.AssetProject
import com.fenbenia.assets.ui.entity.attribute.AssetStatus
import com.fenbenia.assets.ui.entity.attribute.AssetUser
import javax.inject.Inject

class AssetsAttributesMapper @Inject constructor() {

    /**
     * Nine fields are copied in order. If the AssetUser constructor were reordered while parameter
     * types still lined up, values would be assigned to the wrong fields without any compile
     * error.
     */
    fun mapToData(dto: AssetUserDto): AssetUser {
        return AssetUser(
            dto.avatarUrl,
            dto.displayName,
            dto.name,
            dto.key,
            dto.emailAddress,
            dto.html,
            dto.renderedLink,
            dto.isDeleted,
            dto.lastSeenVersion
        )
    }

    fun mapToData(dto: AssetGroupDto): AssetGroup {
        return AssetGroup(
            dto.name
        )
    }

    /**
     * The category lookup scans Category.values() in declaration order and takes the first
     * constant whose value equals dto.category. If two constants shared a value, the earlier one
     * would win.
     */
    fun mapToData(dto: AssetStatusDto): AssetStatus {
        return AssetStatus(
            dto.id,
            dto.name,
            dto.description,
            // Throws NoSuchElementException for an unknown category value
            AssetStatus.Category.values().first { it.value == dto.category },
            dto.objectSchemaId
        )
    }

    fun mapToData(dto: AssetProjectDto): AssetProject {
        return AssetProject(
            dto.avatarUrl,
            dto.id,
            dto.key,
            dto.name
        )
    }

    /**
     * Unlike the project overload, where avatarUrl comes first, this one starts with id. Each
     * follows its own entity's constructor order.
     */
    fun mapToData(dto: AssetBitbucketRepoDto): AssetBitbucketRepo {
        return AssetBitbucketRepo(
            dto.id,
            dto.avatarUrl,
            dto.bitbucketWorkspaceId,
            dto.name,
            dto.url
        )
    }
}
