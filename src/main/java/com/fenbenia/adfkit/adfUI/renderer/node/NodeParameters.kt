/*
 * Bundles the node to render with optional context; editing defaults to off, and issueId and
 * formData default to null.
 */
package com.fenbenia.adfkit.adfUI.renderer.node

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData

data class NodeParameters(
    val abstractNode: AdfNode,
    val isEditEnabled: Boolean = false,
    val issueId: Int? = null,
    val formData: FormData? = null
)
