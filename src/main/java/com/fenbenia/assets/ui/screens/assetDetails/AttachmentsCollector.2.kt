package com.fenbenia.assets.ui.screens.assetDetails

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

@Suppress("UNCHECKED_CAST")
internal class AttachmentsCollector<T>(
    private val collector: FlowCollector<List<AttachmentData>>
) : FlowCollector<T> {
    /**
     * A null emission reaches downstream as an empty list rather than null.
     */
    override suspend fun emit(value: T) {
        collector.emit(value as List<AttachmentData>? ?: emptyList())
    }
}
