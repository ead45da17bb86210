/*
 * Renders a single-media node with Jetpack Compose: it casts the generic node parameters to
 * MediaSingleNode and passes each child to the caller's childRenderingAction inside a full-width
 * column, whose horizontal alignment comes from the node's layout. Fixed 8dp spacers sit before
 * and after the column.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.node.commonAttrs.WrappableContentLayout
import com.fenbenia.adfkit.adf.node.topLevel.MediaSingleNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class MediaSingleNodeRenderer @Inject constructor() : NodeRenderer {

	override val type: NodeType get() {
		return NodeType.MediaSingle
	}

	@Composable
	override fun RenderNode(
		nodeParameters: NodeParameters,
		childRenderingAction: @Composable (AdfNode) -> Unit,
		actionListener: (AdfAction) -> Unit
	) {
		// The cast throws if abstractNode is any other node class, so this renderer relies on
		// being picked only for the MediaSingle type it reports.
		val node = nodeParameters.abstractNode as MediaSingleNode

		val mediaChildNodes = node.content

		Spacer(modifier = Modifier.size(8.dp))
		MediaColumn(node.layout) {
			// Children render in list order; an empty list still leaves the column and both
			// spacers.
			mediaChildNodes.forEach {
				childRenderingAction(it)
			}
		}
		Spacer(modifier = Modifier.size(8.dp))
	}

	@Composable
	private fun MediaColumn(
		layout: WrappableContentLayout,
		modifier: Modifier = Modifier,
		content: @Composable () -> Unit
	) {
		// Center and AlignEnd map directly; any other layout value falls back to Start.
		val horizontalAlignment = when (layout) {
			WrappableContentLayout.Center -> Alignment.CenterHorizontally
			WrappableContentLayout.AlignEnd -> Alignment.End
			else -> Alignment.Start
		}

		Column(
			modifier = modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = horizontalAlignment,
			content = { content() }
		)
	}
}
