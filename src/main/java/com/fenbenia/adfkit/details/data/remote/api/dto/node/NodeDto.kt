/*
 * Sealed base for document nodes, with each subclass setting its NodeType.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

sealed class NodeDto(val type: NodeType)
