/*
 * Defines one mark mapper. canMapType tells the container whether this mapper handles a type, and
 * mapToData converts the DTO or returns null.
 */
package com.fenbenia.adfkit.details.data.mapper.mark

import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto

interface MarksMapper {
    fun canMapType(type: MarkType): Boolean
    fun mapToData(dto: MarkDto): Mark?
}
