/*
 * Handles the five marks that carry no attributes (code, emphasis, strike, strong and underline)
 * by turning each DTO subtype into its matching singleton Mark object.
 */
package com.fenbenia.adfkit.details.data.mapper.mark

import com.fenbenia.adfkit.adf.mark.CodeMark
import com.fenbenia.adfkit.adf.mark.EmMark
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.adf.mark.StrikeMark
import com.fenbenia.adfkit.adf.mark.StrongMark
import com.fenbenia.adfkit.adf.mark.UnderlineMark
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.CodeMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.EmMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.StrikeMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.StrongMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.UnderlineMarkDto
import javax.inject.Inject

class EmptyMarkMapper @Inject constructor() : MarksMapper {

    /**
     * These are the types this mapper claims. MarksMapperContainer uses the first mapper whose
     * canMapType returns true, so a type that an earlier mapper in its list also claims would
     * never reach this one.
     */
    private val types = listOf(
        MarkType.Code,
        MarkType.EM,
        MarkType.Strike,
        MarkType.Strong,
        MarkType.Underline,
    )

    override fun canMapType(type: MarkType): Boolean = types.contains(type)

    override fun mapToData(dto: MarkDto): Mark? {
        // Dispatch is on the DTO class rather than on dto.type. A DTO whose type is in the list
        // but whose class is none of these five therefore gives null.
        return when (dto) {
            is CodeMarkDto -> CodeMark
            is EmMarkDto -> EmMark
            is StrikeMarkDto -> StrikeMark
            is StrongMarkDto -> StrongMark
            is UnderlineMarkDto -> UnderlineMark
            else -> null
        }
    }
}
