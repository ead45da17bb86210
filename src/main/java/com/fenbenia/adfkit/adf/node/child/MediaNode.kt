/*
 * Carries a media item's size, identifiers and url, all nullable, plus a required MediaType, and
 * reports its node kind as Media.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MediaNode(
    val width: Int?,
    val height: Int?,
    val id: String?,
    val mediaType: MediaType,
    val collection: String?,
    val occurrenceKey: String?,
    val url: String?,
) : AdfNode() {
    /**
     * Unknown is a value of its own, so a when over MediaType has to handle it along with File,
     * Link and External.
     */
    enum class MediaType {
        File,
        Link,
        External,
        Unknown,
    }
    override val type: NodeType
        get() = NodeType.Media
}
