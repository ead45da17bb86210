/*
 * Draws a panel node as a tinted, rounded box with a type icon on the left and the panel's
 * children in a column beside it. RenderNode casts the node to PanelNode and gets its icon and
 * colour from the two private helpers. The same colour tints the icon at full opacity and fills
 * the background at low opacity. Children are not drawn here but are handed back one by one to the
 * caller's childRenderingAction.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.R
import com.fenbenia.adfkit.adf.node.topLevel.PanelNode
import com.fenbenia.adfkit.adfUI.adjustForDarkMode
import com.fenbenia.adfkit.adfUI.info
import com.fenbenia.adfkit.adfUI.note
import com.fenbenia.adfkit.adfUI.success
import com.fenbenia.adfkit.adfUI.warning
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class PanelNodeRenderer @Inject constructor() : NodeRenderer {
    override val type: NodeType get() {
        return NodeType.Panel
    }

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (node: AdfNode) -> Unit,
        actionListener: (actionType: AdfAction) -> Unit,
    ) {
        // The cast throws ClassCastException unless the node passed in is a PanelNode.
        val node = nodeParameters.abstractNode as PanelNode
        // Padding comes before background, so the 8dp vertical gap lies outside the coloured box,
        // which spans the full width with 4dp corners.
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .background(
                    getColorByNode(node, 0.15f),
                    RoundedCornerShape(4.dp),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // align(Alignment.Top) overrides the Row's centring for the icon alone, so it stays
            // level with the first line of tall content. The paddings give 13dp above and below,
            // plus 10dp and 8dp beside the 20dp icon, for a 38dp-wide slot.
            Image(
                imageVector = getIconByNode(node),
                contentDescription = node.panelType.name,
                modifier = Modifier
                    .padding(vertical = 13.dp)
                    .padding(start = 10.dp, end = 8.dp)
                    .size(20.dp)
                    .align(Alignment.Top),
                colorFilter = ColorFilter.tint(getColorByNode(node))
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Children render in list order through the caller's callback. An empty content
                // list leaves only the icon.
                node.content.forEach { child ->
                    childRenderingAction(child)
                }
            }
        }
    }

    /**
     * This is Composable because vectorResource loads the Note and Error drawables during
     * composition. The when has no else, so a new panel type needs a branch here and in
     * getColorByNode.
     */
    @Composable
    private fun getIconByNode(node: PanelNode): ImageVector {
        return when (node.panelType) {
            PanelNode.PanelType.Info -> Icons.Filled.Info
            PanelNode.PanelType.Note -> ImageVector.vectorResource(R.drawable.ic_note)
            PanelNode.PanelType.Success -> Icons.Filled.CheckCircle
            PanelNode.PanelType.Warning -> Icons.Filled.Warning
            PanelNode.PanelType.Error -> ImageVector.vectorResource(R.drawable.ic_cancel_filled)
        }
    }

    /**
     * Takes the theme colour for the type, runs it through adjustForDarkMode and then sets its
     * alpha with copy. For a Warning panel, passing 0.15f gives the warning colour at 15% opacity
     * for the fill, while the default 1.0f gives the opaque icon tint.
     */
    @Composable
    private fun getColorByNode(node: PanelNode, alpha: Float = 1.0f): Color {
        val inDarkMode = CoreApp.isInDarkMode()
        return when (node.panelType) {
            PanelNode.PanelType.Info -> MaterialTheme.colorScheme.info.adjustForDarkMode(inDarkMode).copy(alpha = alpha)
            PanelNode.PanelType.Note -> MaterialTheme.colorScheme.note.adjustForDarkMode(inDarkMode).copy(alpha = alpha)
            PanelNode.PanelType.Success -> MaterialTheme.colorScheme.success.adjustForDarkMode(inDarkMode).copy(alpha = alpha)
            PanelNode.PanelType.Warning -> MaterialTheme.colorScheme.warning.adjustForDarkMode(inDarkMode).copy(alpha = alpha)
            PanelNode.PanelType.Error -> MaterialTheme.colorScheme.error.adjustForDarkMode(inDarkMode).copy(alpha = alpha)
        }
    }
}
