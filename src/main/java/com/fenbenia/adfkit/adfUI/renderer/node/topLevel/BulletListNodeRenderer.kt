/*
 * Renders a bullet list node as a padded vertical column whose items are drawn by the
 * caller-supplied childRenderingAction, and provides marker composables for bullets.
 * BulletListMark picks one of three 6 dp shapes from the indent level modulo 3 and shifts it right
 * by 24 dp per level. All three shapes share the theme's onSecondaryContainer color.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.node.topLevel.BulletListNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape

class BulletListNodeRenderer @Inject constructor() : NodeRenderer {

    override val type: NodeType
        get() = NodeType.BulletList

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        actionListener: (AdfAction) -> Unit
    ) {
        // Assumes the parameters hold a BulletListNode; any other node type makes this cast throw.
        val node = nodeParameters.abstractNode as BulletListNode
        // Only a top-level list (indent 0) gets 8 dp of bottom padding, so a level 1 list has 8 dp
        // above and nothing below.
        val bottomPadding = if (node.indentLevel == 0) {
            8
        } else {
            0
        }
        Column(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = bottomPadding.dp,
            )
        ) {
            // Items are rendered in order by the caller's action; empty content leaves only the
            // padding.
            node.content.forEach { bulletListItem ->
                childRenderingAction(bulletListItem)
            }
        }
    }
}

@Composable
fun BulletListMark(indentLevel: Int) {
    // Markers cycle filled circle, outlined circle, square: level 4 gives 4 % 3 = 1, an outlined
    // circle. A negative level gives a negative remainder, matches no branch and draws nothing.
    when (indentLevel % 3) {
        0 -> Container(indentLevel) { Bullet(Modifier) }
        1 -> Container(indentLevel) { BulletOutline(Modifier) }
        2 -> Container(indentLevel) { Rectangle(Modifier) }
    }
}

@Composable
private fun Container(indentLevel: Int, content: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        content = {
            Spacer(Modifier.height(1.dp).width((indentLevel * 24).dp))
            content()
        },
    )
}

@Composable
internal fun Bullet(modifier: Modifier) = Box(
    modifier = modifier
        .background(
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            shape = CircleShape
        )
        .size(6.dp)
)

/**
 * Same size as Bullet but only a 1 dp outline is drawn, leaving the centre unfilled.
 */
@Composable
internal fun BulletOutline(modifier: Modifier) = Box(
    modifier = modifier
        .border(
            width = 1.dp,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            shape = CircleShape
        )
        .size(6.dp)
)

/**
 * Square marker used for every third level, starting at level 2.
 */
@Composable
internal fun Rectangle(modifier: Modifier) = Box(
    modifier = modifier
        .background(
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            shape = RectangleShape
        )
        .size(6.dp)
)
