/*
 * Checks whether a node list is wholly inline or wholly non-inline; an empty list passes both
 * checks, and a mixed list passes neither.
 */
@file:JvmName("NodeRendererKt")

package com.fenbenia.adfkit.adfUI.renderer.node

import com.fenbenia.adfkit.adf.isInline
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

internal fun List<AdfNode>.containsAllInlineNodes(): Boolean {
    return this.none { !it.isInline() }
}

internal fun List<AdfNode>.containsNoneInlineNodes(): Boolean {
    return this.none { it.isInline() }
}
