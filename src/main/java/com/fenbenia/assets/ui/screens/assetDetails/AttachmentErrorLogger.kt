/*
 * Error callback for attachment loading that logs the throwable under a fixed message and changes
 * nothing else.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal object AttachmentErrorLogger : (Throwable) -> Unit {

    override operator fun invoke(error: Throwable) {
        LogUtilities.logException("Error fetching Attachments", error)
    }
}
