/*
 * SubSup mark whose required attrs hold a type string; its type is always MarkType.SubSup.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

data class SubsupMarkDto(
	val attrs: SubSupAttrs,
) : MarkDto(type = MarkType.SubSup)
