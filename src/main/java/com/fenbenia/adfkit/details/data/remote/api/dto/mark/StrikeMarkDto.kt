/*
 * Strike mark with no attributes; its type is always MarkType.Strike.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

class StrikeMarkDto : MarkDto(type = MarkType.Strike)
