/*
 * Maps an alignment mark DTO to an AlignmentMark by comparing its align attribute with the
 * AlignmentType constant names, ignoring case.
 */
package com.fenbenia.adfkit.details.data.mapper.mark

import com.fenbenia.adfkit.adf.mark.AlignmentMark
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.AlignmentMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import javax.inject.Inject

class AlignmentMarkMapper @Inject constructor() : MarksMapper {

    override fun canMapType(type: MarkType): Boolean = type == MarkType.Alignment

    override fun mapToData(dto: MarkDto): Mark? {
        // The cast throws ClassCastException for any other DTO class, so this relies on the
        // container sending only Alignment-typed DTOs here.
        dto as AlignmentMarkDto
        val align =
            AlignmentMark.AlignmentType.values()
                .firstOrNull { it.name.equals(dto.attrs?.align, ignoreCase = true) }
        // A null attrs, a null align or an unmatched value all drop the mark.
        align ?: return null
        return AlignmentMark(align)
    }
}
