/*
 * Maps bullet lists, ordered lists and list items, recursing through nested lists itself so each
 * node learns its indent level and, inside ordered lists, its item number. mapList and mapListItem
 * both hand their children to mapContent. mapContent sends nested lists and items back into those
 * two methods and passes any other child to childrenMapAction. Indentation grows by one only on
 * entering a list item's content.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.child.ListItemNode
import com.fenbenia.adfkit.adf.node.topLevel.BulletListNode
import com.fenbenia.adfkit.adf.node.topLevel.OrderedListNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.BulletListNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ListItemNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ListNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.OrderedListNodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class ListNodesMapper @Inject constructor(

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.BulletList, NodeType.ListItem, NodeType.OrderedList)

    /**
     * Both entry points start at indent 0; a list item reached directly has no enclosing list, so
     * its index is null.
     */
    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode? =
        when (dto) {
            is ListNodeDto -> mapList(dto, 0, childrenMapAction)
            is ListItemNodeDto -> mapListItem(dto, 0, null, childrenMapAction)
            else -> null
        }

    /**
     * An ordered list with no order attribute starts at 1, and that same start is passed to
     * mapContent so its items are numbered from it. Bullet lists pass a null start, which leaves
     * their items' indexes null.
     */
    private fun mapList(
        dto: ListNodeDto,
        indentationLevel: Int,
        childrenMapAction: ((NodeDto) -> AdfNode?)
    ): AdfNode? =
        when (dto) {
            is BulletListNodeDto -> BulletListNode(
                indentLevel = indentationLevel,
                content = mapContent(
                    startIndex = null,
                    content = dto.content,
                    indentationLevel = indentationLevel,
                    childrenMapAction = childrenMapAction
                )
            )
            is OrderedListNodeDto -> OrderedListNode(
                indentLevel = indentationLevel,
                order = dto.attrs?.order ?: 1,
                content = mapContent(
                    startIndex = dto.attrs?.order ?: 1,
                    content = dto.content,
                    indentationLevel = indentationLevel,
                    childrenMapAction = childrenMapAction
                )
            )
            else -> null
        }

    /**
     * The item's own index becomes the start for any item children it holds directly, and its
     * content is mapped one level deeper. A bullet list at indent 0 holds items at indent 0, and a
     * list nested inside one of them gets indent 1.
     */
    private fun mapListItem(
        dto: ListItemNodeDto,
        indentLevel: Int,
        index: Int?,
        childrenMapAction: ((NodeDto) -> AdfNode?)
    ): AdfNode =
        ListItemNode(
            indentLevel = indentLevel,
            index = index,
            content = mapContent(
                startIndex = index,
                content = dto.content,
                indentationLevel = indentLevel + 1,
                childrenMapAction = childrenMapAction
            )
        )

    /**
     * Null children are removed before indexing, but a child that maps to null still uses up its
     * position. For an ordered list starting at 3, items at positions 0, 1 and 2 get indexes 3, 4
     * and 5.
     */
    private fun mapContent(
        startIndex: Int?,
        content: List<NodeDto?>,
        indentationLevel: Int,
        childrenMapAction: ((NodeDto) -> AdfNode?)
    ): List<AdfNode> =
        content.filterNotNull().mapIndexedNotNull { index, child ->
            when (child) {
                is ListNodeDto -> mapList(
                    dto = child,
                    indentationLevel = indentationLevel,
                    childrenMapAction = childrenMapAction
                )
                is ListItemNodeDto -> mapListItem(
                    dto = child,
                    indentLevel = indentationLevel,
                    index = startIndex?.let { s -> s + index },
                    childrenMapAction = childrenMapAction
                )
                else -> childrenMapAction(child)
            }
        }
}
