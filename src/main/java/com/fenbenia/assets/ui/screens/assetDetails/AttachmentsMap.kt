/*
 * Presents an untyped flow as a flow of attachment lists. Each call to collect collects upstream
 * once and hands every value to AttachmentsCollector.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

@Suppress("UNCHECKED_CAST")
internal class AttachmentsMap(
    private val upstream: Flow<Any?>
) : Flow<List<AttachmentData>> {
    override suspend fun collect(collector: FlowCollector<List<AttachmentData>>) {
        upstream.collect(AttachmentsCollector(collector))
    }
}
