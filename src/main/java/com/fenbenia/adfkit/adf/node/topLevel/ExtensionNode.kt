/*
 * Describes an extension by its type and key and reports NodeType.Extension, while parameters,
 * text, layout and local id are mutable and start as null.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * The class is open, not a data class, so subclasses can extend it and equality is by identity.
 */
open class ExtensionNode (
    val extensionType: ExtensionType,
    val extensionKey: String
) : AdfNode() {
    override val type: NodeType
        get() = NodeType.Extension

    /**
     * These fields are outside the constructor, so they stay null until set after construction.
     */
    var parameters: Map<String, String>? = null
    var text: String? = null
    var layout: String? = null
    var localId: String? = null
}
