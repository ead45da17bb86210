/*
 * Table row node that holds only a list of child nodes, tagged NodeType.TableRow.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableRowNodeDto(
    val content: List<NodeDto>,

    ) : NodeDto(NodeType.TableRow)
