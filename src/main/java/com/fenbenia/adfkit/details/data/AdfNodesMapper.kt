/*
 * Converts a tree of NodeDto objects from the remote API into AdfNode entities by handing each
 * node to one of an injected set of per-type NodeMapper instances. The dispatch recurses: each
 * type mapper gets a callback that maps its children through the same lookup, so the whole tree is
 * converted top-down in one call. Every node produced keeps the DTO it came from in originalData,
 * which FormsMapper reads back when it builds answer DTOs.
 */
package com.fenbenia.adfkit.details.data

import com.fenbenia.adfkit.details.data.mapper.node.CodeBlockNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.ContentNodesMapper
import com.fenbenia.adfkit.details.data.mapper.node.DateNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.DecisionListNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.EmbedCardNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.EmojiNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.EmptyNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.ExpandNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.ExtensionNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.HeadingNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.InlineCardNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.LayoutColumnNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.ListNodesMapper
import com.fenbenia.adfkit.details.data.mapper.node.MediaInlineNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.MediaNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.MediaSingleNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.MentionNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.NodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.PanelNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.ParagraphNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.PlaceholderNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.RootNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.StatusNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.TableCellNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.TableNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.TaskListNodeMapper
import com.fenbenia.adfkit.details.data.mapper.node.TextNodeMapper
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * The constructor parameters are used only to fill the lookup list below, so a new node mapper
 * needs both a parameter and a list entry.
 */
public class AdfNodesMapper @Inject constructor(
    rootNodeMapper: RootNodeMapper,
    contentNodesMapper: ContentNodesMapper,
    codeBlockNodeMapper: CodeBlockNodeMapper,
    dateNodeMapper: DateNodeMapper,
    decisionListNodeMapper: DecisionListNodeMapper,
    embedCardNodeMapper: EmbedCardNodeMapper,
    emojiNodeMapper: EmojiNodeMapper,
    emptyNodeMapper: EmptyNodeMapper,
    expandNodeMapper: ExpandNodeMapper,
    extensionNodeMapper: ExtensionNodeMapper,
    headingNodeMapper: HeadingNodeMapper,
    inlineCardNodeMapper: InlineCardNodeMapper,
    layoutColumnNodeMapper: LayoutColumnNodeMapper,
    listNodesMapper: ListNodesMapper,
    mediaInlineNodeMapper: MediaInlineNodeMapper,
    mediaNodeMapper: MediaNodeMapper,
    mediaSingleNodeMapper: MediaSingleNodeMapper,
    mentionNodeMapper: MentionNodeMapper,
    paragraphNodeMapper: ParagraphNodeMapper,
    placeholderNodeMapper: PlaceholderNodeMapper,
    panelNodeMapper: PanelNodeMapper,
    statusNodeMapper: StatusNodeMapper,
    tableNodeMapper: TableNodeMapper,
    tableCellNodeMapper: TableCellNodeMapper,
    taskListNodeMapper: TaskListNodeMapper,
    textNodeMapper: TextNodeMapper
) {
    /**
     * mapToData searches this list in order, so if two mappers report the same type string the
     * earlier entry wins. In this list placeholderNodeMapper comes before paragraphNodeMapper,
     * unlike in the constructor.
     */
    private val mappers = listOf<NodeMapper>(
        rootNodeMapper,
        contentNodesMapper,
        codeBlockNodeMapper,
        dateNodeMapper,
        decisionListNodeMapper,
        embedCardNodeMapper,
        emojiNodeMapper,
        emptyNodeMapper,
        expandNodeMapper,
        extensionNodeMapper,
        headingNodeMapper,
        inlineCardNodeMapper,
        layoutColumnNodeMapper,
        listNodesMapper,
        mediaInlineNodeMapper,
        mediaNodeMapper,
        mediaSingleNodeMapper,
        mentionNodeMapper,
        placeholderNodeMapper,
        paragraphNodeMapper,
        panelNodeMapper,
        statusNodeMapper,
        tableNodeMapper,
        tableCellNodeMapper,
        taskListNodeMapper,
        textNodeMapper,
    )

    public fun mapToData(dto: NodeDto): AdfNode? {
        // Picks the first mapper whose getTypes() contains the DTO's type string.
        val mapper = mappers.firstOrNull { it.getTypes().contains(dto.type) }
        // An unknown type is logged with the whole DTO and mapped to null instead of throwing, so
        // callers such as FormsMapper can drop it with mapNotNull.
        if (mapper == null) {
            LogUtilities.log("Error mapping NodeDto to data (${dto.type}). NodeDto=$dto")
            return null
        }
        // The lambda lets the chosen mapper convert its children by recursing into this method.
        // Each child result, and then this node's own result, gets originalData set to the DTO it
        // was built from, so a node at any depth can later be turned back into its NodeDto. A
        // child with an unknown type reaches the type mapper as null.
        return mapper
            .mapToData(dto) { childNode ->
                mapToData(childNode)
                    ?.apply { originalData = childNode }
            }
            ?.apply { originalData = dto }
    }
}
