/*
 * Offers one composable entry point that passes a node's parameters, its modifier and an action
 * callback straight to the injected NodeRenderersWrapper, which does all the rendering.
 */
package com.fenbenia.adfkit.adfUI

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderersWrapper
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction

class AdfUiInteractor @Inject constructor(private val nodeRenderers: NodeRenderersWrapper) {

    @Composable
    fun AdfNode(
        nodeParameters: NodeParameters,
        modifier: Modifier = Modifier,
        actionListener: (AdfAction) -> Unit
    ) {
        nodeRenderers.RenderNode(nodeParameters, modifier, actionListener)
    }

}
