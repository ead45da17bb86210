/*
 * Converts version DTOs from the remote API into the VersionData entities used by the repository
 * and the rest of the app. mapToData copies every top-level field one to one. It hands the nested
 * dates and the four status buckets to private extension functions. No value is transformed,
 * validated or defaulted along the way.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionStatusContainerData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionStatusData
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.DateDto
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.VersionDto
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.VersionStatusDto

class VersionsMapper @Inject constructor() {
    /**
     * Each of the four status buckets is mapped on its own line. A new bucket on the DTO side
     * needs a matching field here, or it is silently dropped.
     */
    fun mapToData(dto: VersionDto): VersionData {
        return VersionData(
            id = dto.id,
            name = dto.name,
            released = dto.released,
            archived = dto.archived,
            startDate = dto.startDate.mapToData(),
            releaseDate = dto.releaseDate.mapToData(),
            description = dto.description,
            status = VersionStatusContainerData(
                unmapped = dto.status.unmapped.mapToData(),
                toDo = dto.status.toDo.mapToData(),
                inProgress = dto.status.inProgress.mapToData(),
                complete = dto.status.complete.mapToData(),
            )
        )
    }

    /**
     * Keeps all three date representations exactly as received, including empty strings.
     */
    private fun DateDto.mapToData(): DateData {
        return DateData(
            formatted = formatted,
            iso = iso,
            datePickerFormatted = datePickerFormatted,
        )
    }

    /**
     * The issue count and its query link are carried over unchanged, without range checks.
     */
    private fun VersionStatusDto.mapToData(): VersionStatusData {
        return VersionStatusData(
            count = count,
            jqlUrl = jqlUrl,
        )
    }
}
