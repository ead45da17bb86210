/*
 * Sealed base for the mark DTOs; each subclass passes its own fixed MarkType tag.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

sealed class MarkDto(
	val type: MarkType
)
