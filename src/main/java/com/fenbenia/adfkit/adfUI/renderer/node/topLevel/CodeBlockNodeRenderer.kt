/*
 * Renders a code block node as syntax-highlighted source by wrapping an Android highlighting view
 * in Compose. Only the first text child is shown: the language is chosen once when the view is
 * created, while the theme and source text are reapplied on each update. A 16 dp strip in the
 * primary container colour is drawn over the view's top edge.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.fenbenia.adfkit.adf.node.inline.TextNode
import com.fenbenia.adfkit.adf.node.topLevel.CodeBlockNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import com.pddstudio.highlightjs.HighlightJsView
import com.pddstudio.highlightjs.models.Language
import com.pddstudio.highlightjs.models.Theme

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class CodeBlockNodeRenderer @Inject constructor(): NodeRenderer {
    override val type = NodeType.CodeBlock

    @Composable
    override fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable (node: AdfNode) -> Unit, actionListener: (action: AdfAction) -> Unit) {
        // The cast throws ClassCastException if the parameters carry any other node type.
        var node = nodeParameters.abstractNode as CodeBlockNode
        // With no text child nothing is emitted, and any text children after the first are
        // ignored.
        if(node.content.any { it is TextNode }) {
            var child = node.content.first { it is TextNode } as TextNode

            // The offset moves the code view and its covering strip up together by 12 dp.
            Box(modifier = Modifier
                .offset(0.dp, (-12).dp)) {
                // The factory runs only when the view is created. The language is matched
                // case-insensitively against the Language enum names, and a null or unmatched name
                // falls back to AUTO_DETECT. The update block runs again on recomposition, picking
                // the theme from the current dark-mode state and resetting the source.
                AndroidView(factory = { context ->
                    var view = HighlightJsView(context)
                    view.setHighlightLanguage(Language.values().firstOrNull { it.name.equals(node.language, true) } ?: Language.AUTO_DETECT)
                    view.setShowLineNumbers(true)

                    return@AndroidView view
                }, modifier = Modifier.fillMaxWidth(),
                    update = { view ->
                        view.setTheme(if(CoreApp.isInDarkMode()) Theme.ANDROID_STUDIO else Theme.VS)
                        view.setSource(child.text)
                    })

                // Strip covering the top edge of the code view
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .height(16.dp))
                {}
            }
        }
    }
}
