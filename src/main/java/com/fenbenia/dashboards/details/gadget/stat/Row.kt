/*
 * One stat row with its count, percentage and optional link.
 */
package com.fenbenia.dashboards.details.gadget.stat

import android.text.Html

data class Row(
    val html: String,
    val count: Int,
    val percentage: Int,
    val url: String?
) {
    /**
     * Parsed from html once at construction in compact mode, and left out of equals.
     */
    val title: String = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString()
}
