/*
 * Table cell node that holds its child nodes and optional cell attributes, tagged
 * NodeType.TableCell.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableCellNodeDto(
  val content: List<NodeDto>,
  val attrs:TableCellAttrs?

) : NodeDto(NodeType.TableCell)
