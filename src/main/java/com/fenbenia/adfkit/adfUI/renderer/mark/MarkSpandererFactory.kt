/*
 * Picks the span builder for a mark type and creates a new instance on each call. A type with no
 * builder is logged and yields null, so callers must skip those marks.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import com.fenbenia.adfkit.adf.mark.MarkType
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class MarkSpandererFactory @Inject constructor() {

    fun getMarkSpanderer(type: MarkType) : TextMarkSpanderer? {
        return when (type) {
            MarkType.Underline -> UnderlineMarkSpanderer()
            MarkType.Strong -> StrongMarkSpanderer()
            MarkType.EM -> EmMarkSpanderer()
            MarkType.Strike -> StrikeMarkSpanderer()
            MarkType.Link -> LinkMarkSpanderer()
            MarkType.Code -> CodeMarkSpanderer()
            MarkType.TextColor -> TextColorMarkSpanderer()
            MarkType.SubSup -> SubSupMarkSpanderer()
            MarkType.AdditionalTextAttributes -> AttributesMarkSpanderer()
            else -> {
                // Only logs the unhandled type; no exception is thrown.
                LogUtilities.log("Spanning of $type Mark is not suported")
                null
            }
        }
    }
}
