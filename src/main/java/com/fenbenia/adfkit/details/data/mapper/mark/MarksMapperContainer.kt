/*
 * Routes each MarkDto to the first listed mapper that claims its type and returns that mapper's
 * result. If no mapper claims the type, it logs the DTO and returns null.
 */
package com.fenbenia.adfkit.details.data.mapper.mark

import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class MarksMapperContainer @Inject constructor(
    alignmentMarkMapper: AlignmentMarkMapper,
    emptyMarkMapper: EmptyMarkMapper,
    linkMarkMapper: LinkMarkMapper,
    subSupMarkMapper: SubSupMarkMapper,
    textColorMarkMapper: TextColorMarkMapper,
) {
    /**
     * The list order decides which mapper wins when two of them claim the same type.
     */
    private val mappers = listOf(
        alignmentMarkMapper,
        emptyMarkMapper,
        linkMarkMapper,
        subSupMarkMapper,
        textColorMarkMapper,
    )

    fun mapToData(dto: MarkDto): Mark? {
        val mapper = mappers.firstOrNull { it.canMapType(dto.type) }
        if (mapper != null) {
            return mapper.mapToData(dto)
        }
        // Only the no-mapper case is logged. A null returned by a chosen mapper passes through
        // silently.
        LogUtilities.log("Error mapping MarkDto to data (${dto.type}). MarkDto=$dto")
        return null
    }
}
