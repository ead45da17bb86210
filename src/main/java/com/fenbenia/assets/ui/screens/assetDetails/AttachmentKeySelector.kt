/*
 * Picks a key for each attachment. A cloud attachment yields its fileId and a server attachment
 * yields its name.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

internal object AttachmentKeySelector : (AttachmentData) -> CharSequence {

    override operator fun invoke(item: AttachmentData): CharSequence = when (item) {
        is AttachmentData.Cloud -> item.fileId
        is AttachmentData.Server -> item.name
    }
}
