/*
 * Base for document nodes: originalData starts as null and each subclass must supply its node
 * type.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.entity

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

abstract class AdfNode: Containable {
    override var originalData: Any? = null
    abstract val type: NodeType
}
