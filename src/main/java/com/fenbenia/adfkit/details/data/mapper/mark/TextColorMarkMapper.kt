/*
 * Maps a text colour mark DTO to a TextColorMark that carries the color attribute as given, with
 * no parsing or validation.
 */
package com.fenbenia.adfkit.details.data.mapper.mark

import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.adf.mark.TextColorMark
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.TextColorMarkDto
import javax.inject.Inject

class TextColorMarkMapper @Inject constructor() : MarksMapper {

    override fun canMapType(type: MarkType): Boolean = type == MarkType.TextColor

    /**
     * The return type is a non-null Mark, narrowing the interface's Mark?. The cast throws for any
     * DTO that is not a TextColorMarkDto.
     */
    override fun mapToData(dto: MarkDto): Mark {
        dto as TextColorMarkDto
        return TextColorMark(dto.attrs.color)
    }
}
