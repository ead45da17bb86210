/*
 * Wraps the see-all-issues option as a no-argument callback that passes the held context to the
 * view model.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import android.content.Context

internal class SeeAllIssuesAction(
    private val viewModel: AssetDetailsViewModel,
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onSeeAllIssuesOptionSelected(context)
    }
}
