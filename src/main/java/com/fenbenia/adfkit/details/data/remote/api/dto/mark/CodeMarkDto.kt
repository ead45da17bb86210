/*
 * Code mark with no attributes; its type is always MarkType.Code.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

class CodeMarkDto : MarkDto(type = MarkType.Code)
