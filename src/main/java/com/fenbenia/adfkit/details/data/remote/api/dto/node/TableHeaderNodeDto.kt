/*
 * Header cell node with the same shape as a table cell, tagged NodeType.TableHeader.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableHeaderNodeDto(
    val content: List<NodeDto>,
    val attrs:TableCellAttrs?

) : NodeDto(NodeType.TableHeader)
