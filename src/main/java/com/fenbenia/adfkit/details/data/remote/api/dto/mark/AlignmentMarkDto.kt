/*
 * Alignment mark whose attrs may be null; its type is always MarkType.Alignment.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

data class AlignmentMarkDto(
	val attrs: AlignmentAttrs?,
) : MarkDto(type = MarkType.Alignment)
