/*
 * Finds a renderer for each ADF node and runs it, recursing into children through a composable
 * callback. RenderNode skips inline nodes and picks the first renderer whose type equals the
 * node's type. It then passes that renderer a childRenderingAction that calls RenderNode again on
 * a copy of the parameters holding the child node. The rootModifier and actionListener are carried
 * unchanged through every level of that recursion. Only renderers that are RootNodeRenderer
 * receive rootModifier as their modifier.
 */
package com.fenbenia.adfkit.adfUI.renderer.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenbenia.adfkit.adf.isInline

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class NodeRenderersWrapper @Inject constructor(
    childNodesRenderer: ChildNodesRenderer,
    topLevelNodesRenderer: TopLevelNodesRenderer
) {
    /**
     * Child renderers come before top-level ones, so if both lists cover the same type,
     * firstOrNull in RenderNode picks the child renderer.
     */
    private val renderers = childNodesRenderer.renderers + topLevelNodesRenderer.renderers

    @Composable
    fun RenderNode(
        nodeParameters: NodeParameters,
        rootModifier: Modifier,
        actionListener: (AdfAction) -> Unit
    ) {
        val node = nodeParameters.abstractNode
        //Ignore all nodes, which are composed as inline nodes
        if (node.isInline()) return

        // The lookup is a linear scan on every call, including every recursive call for a child.
        val nodeRenderer = renderers.firstOrNull { it.type == node.type }

        if (nodeRenderer != null) {

            // RootNodeRenderer's RenderNode has an empty body, so root renderers must be sent to
            // RenderRootNode or they would draw nothing.
            if (nodeRenderer is RootNodeRenderer) {
                nodeRenderer.RenderRootNode(
                    nodeParameters = nodeParameters,
                    childRenderingAction = { childNode ->
                        RenderNode(
                            nodeParameters = nodeParameters.copy(
                                abstractNode = childNode
                            ),
                            rootModifier = rootModifier,
                            actionListener = actionListener
                        )
                    },
                    modifier = rootModifier,
                    actionListener = actionListener
                )

            } else {

                nodeRenderer.RenderNode(
                    nodeParameters = nodeParameters,
                    childRenderingAction = { childNode ->
                        RenderNode(
                            nodeParameters = nodeParameters.copy(
                                abstractNode = childNode
                            ),
                            rootModifier = rootModifier,
                            actionListener = actionListener
                        )
                    },
                    actionListener = actionListener
                )
            }

        } else {
            // A node with no matching renderer, and everything beneath it, draws nothing; only the
            // log line records it.
            LogUtilities.log("No renderer found for NodeType ${node.type}. Ignoring")
        }
    }
}
