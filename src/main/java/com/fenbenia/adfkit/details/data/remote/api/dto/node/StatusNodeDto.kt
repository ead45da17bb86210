/*
 * Status node that carries its StatusAttributes and tags itself NodeType.Status.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class StatusNodeDto(val attrs: StatusAttributes) :
    NodeDto(NodeType.Status)
