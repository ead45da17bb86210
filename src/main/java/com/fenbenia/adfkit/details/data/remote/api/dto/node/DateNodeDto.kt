/*
 * Date node carrying its required timestamp attributes, typed as NodeType.Date.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class DateNodeDto(
    val attrs: DateAttributes,
) : NodeDto(NodeType.Date)
