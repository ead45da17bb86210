/*
 * Text colour mark: tags MarkDto with MarkType.TextColor and carries the colour attributes.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.fenbenia.adfkit.adf.mark.MarkType

data class TextColorMarkDto(
  val attrs: TextColorAttrs,
) : MarkDto(type = MarkType.TextColor)
