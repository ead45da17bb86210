/*
 * Models a status inline node pairing required text with a color from the nested ColorType enum.
 */
package com.fenbenia.adfkit.adf.node.inline

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class StatusNode(val text: String, val color: ColorType) : AdfNode() {
    override val type: NodeType get() = NodeType.Status

    /**
     * Six fixed colors; unlike WrappableContentLayout, no raw string is attached.
     */
    enum class ColorType {
        Neutral,
        Purple,
        Blue,
        Red,
        Yellow,
        Green
    }
}
