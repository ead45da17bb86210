/*
 * Turns raw ADF JSON into AdfNode trees and renders them in Compose. JSON is decoded by Moshi into
 * NodeDto objects, which AdfNodesMapper converts to AdfNode; rendering is handed to
 * AdfUiInteractor. Single-document parsing catches and reports failures, while list parsing lets
 * them propagate to the caller. A top-level helper classifies node types as inline.
 */
package com.fenbenia.adfkit.adf

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenbenia.adfkit.adfUI.AdfUiInteractor
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.details.data.AdfNodesMapper
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.network.utils.FileHelper
import net.obrino.jiraconnectandroid.core.repository.adf.AdfInteractor
import net.obrino.jiraconnectandroid.core.repository.adf.AdfUIHelper
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormDesignData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormDesignSettingsData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class AdfInteractorImpl @Inject constructor(
    moshi: Moshi,
    private val nodesMapper: AdfNodesMapper,
    private val nodeRenderer: AdfUiInteractor,
) : AdfInteractor, AdfUIHelper {

    /**
     * A parameterized type is needed because List<NodeDto> loses its element type to erasure, and
     * Moshi could not pick the element adapter otherwise.
     */
    private val nodesAdapter: JsonAdapter<List<NodeDto>> = moshi.adapter<List<NodeDto>>(
        Types.newParameterizedType(
            List::class.java,
            NodeDto::class.java
        )
    )
    private val nodeAdapter: JsonAdapter<NodeDto> = moshi.adapter(NodeDto::class.java)


    /**
     * A JSON null yields an empty list; null array entries and nodes the mapper returns null for
     * are dropped. Malformed JSON throws to the caller.
     */
    suspend fun parseNodes(rawJson: String?): List<AdfNode> {
        val nodesDto = nodesAdapter.fromJson(rawJson) ?: return emptyList()
        val nodes = nodesDto
            .filterNotNull()
            .mapNotNull { nodesMapper.mapToData(it) }
        return nodes
    }

    /**
     * Any parse failure is logged with the raw JSON, recorded in Crashlytics and turned into null,
     * so callers only need a null check.
     */
    override fun parseDocument(rawJson: String): AdfNode? {
        val nodeDto = try {
            nodeAdapter.fromJson(rawJson)
        } catch (t: Throwable) {
            LogUtilities.logException("ERROR parsing ADF document. rawJson =$rawJson", t)
            FirebaseCrashlytics.getInstance().recordException(t)
            null
        }
        return nodeDto?.let { nodesMapper.mapToData(it) }
    }

    @Composable
    override fun RenderDocument(adfNode: AdfNode, rootModifier: Modifier) {
        // The root node is wrapped in NodeParameters, and the trailing lambda is left empty.
        nodeRenderer.AdfNode(NodeParameters(adfNode), rootModifier) { }
    }

    // Builds a sample form from the bundled nodes.json asset.
    suspend fun getTestForm(): FormData {
        val json = FileHelper.getJsonFromAssets("nodes.json")
        // The form has the fixed id 0 and no questions; its layout comes from parsing the asset
        // with parseNodes.
        return FormData(id = Identifier(0)
            , null
            , design = FormDesignData(
                settings = FormDesignSettingsData(
                    1
                    , name = "test form for testing"
                    , null
                ),
                layout = parseNodes(json),
                questions = emptyMap()
            )
            , null
        )
    }

}

/**
 * Node types counted as inline by isInline; any type not in this list is treated as block-level.
 */
val inlineNodes = listOf(
    NodeType.Date,
    NodeType.Emoji,
    NodeType.HardBreak,
    NodeType.InlineCard,
    NodeType.MediaInline,
    NodeType.Mention,
    NodeType.Placeholder,
    NodeType.Status,
    NodeType.Text,
)

/**
 * Membership is checked against the node's type, so, for example, a Text node returns true.
 */
fun AdfNode.isInline(): Boolean = inlineNodes.contains(type)
