package com.fenbenia.adfkit.adfUI.renderer.node

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fenbenia.adfkit.adf.isInline
import com.fenbenia.adfkit.adf.mark.AlignmentMark
import com.fenbenia.adfkit.adf.mark.AlignmentMark.AlignmentType
import com.fenbenia.adfkit.adfUI.renderer.node.inline.InlineNodeSpanderer
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Interface for renderers that handle text containers. A text container can contain both
 * inline and non-inline nodes at the same time.
 */
interface TextContainerRenderer: NodeRenderer {

    val spanderers: InlineNodesSpanderers

    @Composable
    fun AlignmentAwareColumn(alignmentMark: AlignmentMark?, modifier: Modifier, content: @Composable() () -> Unit) {
        if (alignmentMark != null) {
            val alignment = when (alignmentMark.alignmentType) {
                AlignmentType.Center -> Alignment.CenterHorizontally
                AlignmentType.End -> Alignment.End
                else -> Alignment.Start
            }
            // fillMaxWidth gives the column room to apply the horizontal alignment; any other
            // alignment type falls back to Start.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = alignment,
                content = { content() }
            )
        }
        else {
            // Without an alignment mark, the column keeps the caller's modifier unchanged and
            // aligns to Start.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = { content() }
            )
        }
    }

    /**
     * Renders either inline nodes into a text node or elsewise uses composables to render
     * each item of the children.
     */
    @Composable
    fun RenderChildren(children: List<AdfNode>, childRenderingAction: @Composable (AdfNode) -> Unit) {
        if(children.containsNoneInlineNodes()) {
            RenderNotInlineNodes(children, childRenderingAction)
        }
        else if (!children.containsAllInlineNodes()) {
            // Inline nodes can be in between non-inline nodes or mixed with them, so split at the first non-inline node.
            var startIndex = -1
            // Scans the whole list but keeps only the first non-inline index; a mixed list always
            // has one, so startIndex never stays -1.
            children.forEachIndexed { index, node ->
                if (!node.isInline()) {
                    if (startIndex == -1) {
                        startIndex = index
                    }
                }
            }

            // Each branch recurses on a strictly shorter sublist, so recursion ends. Example:
            // [text, panel, text, text] gives startIndex 1, so [text] becomes one TextView, then
            // the panel, then [text, text] becomes a second TextView.
            if (startIndex == 0) {
                // Start index is at the beginning, so we render the first node normally and the rest of the children recursively
                val firstNode = children.first()
                childRenderingAction.invoke(firstNode)
                RenderChildren(children.subList(1, children.size), childRenderingAction)
            } else if (startIndex == children.lastIndex) {
                // Start index is at the end, so we render the preceding children recursively and the last node normally
                RenderChildren(children.subList(0, children.lastIndex), childRenderingAction)
                childRenderingAction.invoke(children.last())
            } else {
                // Start index is somewhere in the middle, so we render the children before it recursively, then the start index node, and the children after it recursively
                RenderChildren(children.subList(0, startIndex), childRenderingAction)
                childRenderingAction.invoke(children[startIndex])
                RenderChildren(children.subList(startIndex + 1, children.size), childRenderingAction)
            }
        }
        else {
            return RenderInlineNodes(children, spanderers.list)
        }
    }

    @Composable
    private fun RenderInlineNodes(children: List<AdfNode>, spanderers: List<InlineNodeSpanderer>) {
        val spannableStringBuilder = SpannableStringBuilder("")

        for (inlineNode in children) {
            // The first spanderer with a matching type wins; nodes with no match are logged and
            // left out of the text.
            val spanderer = spanderers.firstOrNull { it.type == inlineNode.type }
            if (spanderer != null) {
                spannableStringBuilder.append(spanderer.renderNode(inlineNode))
            }
            else {
                LogUtilities.log("No spanderer found for inline node ${inlineNode.type}. Ignoring")
            }
        }

        // The factory runs only once per view, so update must reassign the text, which is rebuilt
        // on every composition.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    text = spannableStringBuilder
                    // Make the TextView support link clicks
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            update = { view ->
                view.text = spannableStringBuilder
            }
        )
    }

    @Composable
    private fun RenderNotInlineNodes(children: List<AdfNode>, childRenderingAction: @Composable (AdfNode) -> Unit) {
        // map is used only to invoke the action for each child in order; its result is discarded.
        children.map { childRenderingAction(it) }
    }
}
