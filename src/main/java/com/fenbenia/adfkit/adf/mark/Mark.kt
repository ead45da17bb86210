/*
 * Common contract for every mark: each one exposes the MarkType that identifies it.
 */
package com.fenbenia.adfkit.adf.mark

interface Mark {
    val type: MarkType
}
