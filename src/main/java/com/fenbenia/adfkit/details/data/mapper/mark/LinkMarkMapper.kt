/*
 * Converts a link mark DTO into a LinkMark that copies its href and title unchanged.
 */
package com.fenbenia.adfkit.details.data.mapper.mark

import com.fenbenia.adfkit.adf.mark.LinkMark
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.LinkMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import javax.inject.Inject

class LinkMarkMapper @Inject constructor() : MarksMapper {

    override fun canMapType(type: MarkType): Boolean = type == MarkType.Link

    override fun mapToData(dto: MarkDto): Mark? {
        // The cast throws for any other DTO class. Unlike the alignment mapper, this one never
        // returns null once the cast succeeds.
        dto as LinkMarkDto
        val mark = LinkMark(
            href = dto.attrs.href,
            title = dto.attrs.title,
        )
        return mark
    }
}
