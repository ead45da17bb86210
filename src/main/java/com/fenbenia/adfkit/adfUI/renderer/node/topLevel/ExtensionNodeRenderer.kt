/*
 * Renders Extension nodes using dependency-injected collaborators. RenderNode checks the runtime
 * class of the node held in nodeParameters. For a ProformaQuestionNode, it hands rendering to the
 * ProformaQuestionNode function, together with the pickers container and a callback that opens
 * attachments through MediaRepository. Any other extension node produces no UI.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer
import com.fenbenia.adfkit.proforma.ProformaPickersContainer
import com.fenbenia.adfkit.proforma.ProformaQuestionNode

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository

/**
 * Add support for some custom extensions here by implementing the
 * associated [NodeRenderer]
 */

class ExtensionNodeRenderer
@Inject
constructor(
    private val mediaRepository: MediaRepository,
    private val proformaPickersContainer: ProformaPickersContainer
) :
    NodeRenderer {

    override val type: NodeType
        get() = NodeType.Extension

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable AdfNode.() -> Unit,
        actionListener: (action: AdfAction) -> Unit
    ) {
        // The when has no else branch, so unmatched nodes compose nothing instead of failing.
        when (nodeParameters.abstractNode) {
            is ProformaQuestionNode -> {
                // LocalContext.current can only be read during composition, so it is captured here
                // for the click callback, which runs later outside composition.
                val context = LocalContext.current

                ProformaQuestionNode(
                    nodeParameters = nodeParameters,
                    childRenderingAction = childRenderingAction,
                    actionListener = actionListener,
                    proformaPickersContainer = proformaPickersContainer,
                    attachmentClickAction = { attachmentData, fileName, fileType -> mediaRepository.openAttachment(context, attachmentData, fileName, fileType)}
                )

            }

        }

    }
}
