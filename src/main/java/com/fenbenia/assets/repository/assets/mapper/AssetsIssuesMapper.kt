/*
 * Converts a paged linked-issues response into LinkedIssuesData. The paging counts and query are
 * copied, and each issue DTO is mapped, with its status, type and priority handled by nested
 * private overloads. Only the response overload is public, so callers always enter through it.
 */
package com.fenbenia.assets.repository.assets.mapper

import com.fenbenia.assets.repository.assets.remote.api.AssetIssueDto
import com.fenbenia.assets.repository.assets.remote.api.AssetIssuePriorityDto
import com.fenbenia.assets.repository.assets.remote.api.AssetIssueStatusDto
import com.fenbenia.assets.repository.assets.remote.api.AssetIssueTypeDto
import com.fenbenia.assets.repository.assets.remote.api.AssetIssuesResponse
import com.fenbenia.assets.ui.entity.AssetIssue
import com.fenbenia.assets.ui.entity.AssetIssuePriority
import com.fenbenia.assets.ui.entity.AssetIssueStatus
import com.fenbenia.assets.ui.entity.AssetIssueType
import com.fenbenia.assets.ui.entity.LinkedIssuesData
import javax.inject.Inject

class AssetsIssuesMapper @Inject constructor() {

    fun mapToData(dto: AssetIssuesResponse): LinkedIssuesData {
        // values.map keeps the server's order and yields an empty list when the response holds no
        // issues.
        return LinkedIssuesData(dto.maxResults, dto.total, dto.allTicketsQuery, dto.values.map {  mapToData(it)})
    }

    private fun mapToData(dto: AssetIssueDto): AssetIssue {
        return AssetIssue(
            dto.workspaceId,
            dto.globalId,
            dto.key,
            dto.id.stringvalue,
            dto.reporter,
            dto.created,
            dto.updated,
            dto.title,
            with(dto.status) {
                // Inside with, this is the status DTO, so the call resolves to the status overload
                // by its static type. The type and priority blocks below work the same way.
                mapToData(this)
            },
            with(dto.type) {
                mapToData(this)
            },
            with(dto.priority) {
                mapToData(this)
            }
        )
    }

    private fun mapToData(dto: AssetIssuePriorityDto): AssetIssuePriority {
        return AssetIssuePriority(dto.name, dto.iconUrl)
    }

    private fun mapToData(dto: AssetIssueTypeDto): AssetIssueType {
        return AssetIssueType(dto.name, dto.iconUrl)
    }

    /**
     * Status keeps colorName, where priority and type keep iconUrl.
     */
    private fun mapToData(dto: AssetIssueStatusDto): AssetIssueStatus {
        return AssetIssueStatus(dto.name, dto.colorName)
    }
}
