/*
 * Converts a LatestIssueDto into IssueData, copying id, key and summary, and passing the image
 * suffix into imageUrl unchanged.
 */
package net.obrino.jiraconnectandroid.issue.search

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api.LatestIssueDto

class LatestIssueMapper @Inject constructor() {
    fun mapToData(dto: LatestIssueDto) = IssueData(
        id = dto.id,
        key = dto.key,
        imageUrl = dto.imageSuffix,
        summary = dto.summary
    )
}
