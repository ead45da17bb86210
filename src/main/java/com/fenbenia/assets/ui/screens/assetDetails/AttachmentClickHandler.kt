/*
 * Forwards each clicked attachment, along with the held context, to the view model's
 * onAttachmentClicked, so callers get a one-argument callback.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import android.content.Context
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

internal class AttachmentClickHandler(
    private val viewModel: AssetDetailsViewModel,
    private val context: Context
) : (AttachmentData) -> Unit {
    override operator fun invoke(it: AttachmentData) {
        viewModel.onAttachmentClicked(context, it)
    }
}
