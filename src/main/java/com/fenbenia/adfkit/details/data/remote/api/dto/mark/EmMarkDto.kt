/*
 * EM mark with no attributes; its type is always MarkType.EM.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

class EmMarkDto : MarkDto(
	type = MarkType.EM,
)
