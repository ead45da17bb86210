/*
 * Maps a sub/superscript mark DTO to a SubSupMark by comparing attrs.type with the SubSupType
 * names, ignoring case.
 */
package com.fenbenia.adfkit.details.data.mapper.mark

import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.adf.mark.SubSupMark
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.SubsupMarkDto
import javax.inject.Inject

class SubSupMarkMapper @Inject constructor() : MarksMapper {

    override fun canMapType(type: MarkType): Boolean = type == MarkType.SubSup

    override fun mapToData(dto: MarkDto): Mark? {
        dto as SubsupMarkDto
        // An unmatched type falls back to Sup instead of dropping the mark, so a SubSupMark is
        // returned for every DTO that survives the cast.
        val type =
            SubSupMark.SubSupType.values().firstOrNull { it.name.equals(dto.attrs.type, ignoreCase = true) }
                ?: SubSupMark.SubSupType.Sup
        return SubSupMark(type)
    }
}
