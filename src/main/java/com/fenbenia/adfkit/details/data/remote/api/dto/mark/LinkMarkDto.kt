/*
 * Link mark whose attrs are required; its type is always MarkType.Link.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

data class LinkMarkDto(
	val attrs: LinkAttrs,
) : MarkDto(type = MarkType.Link)
