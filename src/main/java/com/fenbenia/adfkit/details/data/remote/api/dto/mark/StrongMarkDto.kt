/*
 * Strong mark with no attributes; its type is always MarkType.Strong.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

class StrongMarkDto : MarkDto(type = MarkType.Strong)
