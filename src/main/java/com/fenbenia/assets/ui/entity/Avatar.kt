/*
 * Picks display URLs from avatar variants of several sizes, each optional.
 */
package com.fenbenia.assets.ui.entity

data class Avatar(
    val url16: String?,
    val url48: String?,
    val url72: String?,
    val url144: String?,
    val url288: String?,
) {
    /**
     * Prefers 48, then larger sizes, never url16; empty when all are null.
     */
    val url =
        url48 ?: url72 ?: url144 ?: url288 ?: ""
    /**
     * Prefers 144, then 288, then smaller sizes.
     */
    val bigIconUrl =
        url144 ?: url288 ?: url72 ?: url48 ?: ""
}
