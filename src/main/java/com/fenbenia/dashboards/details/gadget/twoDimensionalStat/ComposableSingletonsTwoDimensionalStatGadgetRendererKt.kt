/*
 * Holds a lambda that draws a CellContainer's text and makes it clickable only when the cell has a
 * link for which getJqlFromUrl returns a non-null value.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder

object ComposableSingletonsTwoDimensionalStatGadgetRendererKt {
    internal val lambda_1: @Composable (CellContainer, Modifier) -> Unit =
        { cell, modifier ->
            val url = cell.url()

            val clickableModifier = modifier
                .clickable(
                    enabled = url?.let { url1 -> UrlPathDecoder().getJqlFromUrl(url1) } != null,
                    onClick = {},
                )
            cell.RenderContent(clickableModifier)
        }
}
