/*
 * Bullet list node holding its child nodes, tagged NodeType.BulletList and also a ListNodeDto.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class BulletListNodeDto(
  val content: List<NodeDto>,
) : NodeDto(type = NodeType.BulletList), ListNodeDto
