/*
 * Contract for a composable that draws an AdfNode document, laid out by the given Modifier.
 */
package net.obrino.jiraconnectandroid.core.repository.adf

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

interface AdfUIHelper {
    @Composable
    fun RenderDocument(node: AdfNode, modifier: Modifier)
}
