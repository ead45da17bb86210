package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Expand panel for longer content
 *
 * Example:
 * ```
 * {
 *   "type": "expand",
 *   "content": [
 *       {
 *           "type": "paragraph",
 *           "content": [
 *               {
 *                   "type": "text",
 *                   "text": "This is some hidden content."
 *               }
 *           ]
 *       }
 *   ],
 *   "attrs": {
 *       "title": "Click to Expand!"
 *   }
 * }
 * ```
 */
internal data class ExpandNodeDto(
    val content: List<NodeDto>,
    val attrs: ExpandAttrs?,
) : NodeDto(NodeType.Expand)
