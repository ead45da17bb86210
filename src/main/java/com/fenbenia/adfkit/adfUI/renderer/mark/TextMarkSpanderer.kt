/*
 * Sets the contract for mapping one MarkType to the Android span objects applied to the marked
 * text.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark

import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.adf.mark.Mark
import com.fenbenia.adfkit.adf.mark.MarkType

interface TextMarkSpanderer {
    val type: MarkType
    @Composable
    fun composeSpan(abstractMark: Mark): List<Any>
}
