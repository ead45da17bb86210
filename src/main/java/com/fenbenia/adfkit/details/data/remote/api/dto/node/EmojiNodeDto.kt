package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Interactive emoji image
 *
 * Example:
 * ```
 * {
 *   "type": "emoji",
 *   "attrs": {
 *                "id": "atlassian-bulb",
 *                "shortName": ":bulb:"
 *              }
 * }
 * ```
 */
internal data class EmojiNodeDto(
    val attrs: EmojiAttrs,
) : NodeDto(NodeType.Emoji)
