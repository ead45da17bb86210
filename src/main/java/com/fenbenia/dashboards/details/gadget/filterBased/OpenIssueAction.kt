/*
 * A no-argument callback that opens the renderer's details screen for the row's issue key. It does
 * nothing when the key is null.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import android.content.Context

internal class OpenIssueAction(
    private val row: BaseFilterRenderer.Row,
    private val renderer: BaseFilterRenderer,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        row.issue.issue.key?.let {
            renderer.startDetailsActivity(
                context,
                it
            )
        }
    }
}
