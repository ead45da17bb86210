/*
 * Underline mark with no attributes; it only sets MarkType.Underline on MarkDto.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

class UnderlineMarkDto : MarkDto(type = MarkType.Underline)
