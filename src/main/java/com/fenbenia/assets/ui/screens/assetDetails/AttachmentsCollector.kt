/*
 * Feeds attachment data into the asset details view model. The generic collector passes each value
 * on as an attachment list, and Results pushes each successful result into the view model's
 * _attachments flow before handing every result to the view model's handleError.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.network.utils.Result
import retrofit2.HttpException

@Suppress("UNCHECKED_CAST")
internal class AttachmentsCollector<T>(
    private val collector: FlowCollector<List<AttachmentData>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List class is checked at runtime, not its elements; a null value goes on as an
        // empty list, and a non-list value throws ClassCastException.
        collector.emit(value as List<AttachmentData>? ?: emptyList())
    }

    /**
     * Every attachment result also goes to handleError, which logs through AttachmentErrorLogger.
     */
    class Results(
        private val viewModel: AssetDetailsViewModel
    ) : FlowCollector<Result<List<AttachmentData>>> {
        override suspend fun emit(result: Result<List<AttachmentData>>) {
            // A 2xx HTTP error counts as success only when no payload (Unit) is expected
            if (result is Result.Error &&
                (result.error as? HttpException)?.code() in 200..299 &&
                List::class.java == Unit::class.java
            ) {
                Result.success(Unit as List<AttachmentData>).also {
                    viewModel._attachments.emit(it.data)
                }
            }

            if (result is Result.Success) {
                viewModel._attachments.emit(result.data)
            }

            with(viewModel) { result.handleError { e -> e?.let(AttachmentErrorLogger) } }
        }
    }
}
